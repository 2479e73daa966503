package app.torvetro.arac.guncelleme

/** İndirme yapılabilen ağın türü. */
enum class ConnectionListener {
    WIFI,
    SIM,
}
