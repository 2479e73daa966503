package app.sync

/** Klip aktarımının bulut oturumu: anahtar ve araç kodu. */
data class ClipSession(val key: String, val vehicleCode: String)
