package app.torvetro.arac.guncelleme

/** The download network kind (Wi-Fi, SIM) under the name the settings screens use. */
typealias NetworkKind = ConnectionListener
