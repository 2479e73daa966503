package app.sync

/** Erişimi ölçülen ağın türü. */
enum class CommandType {
    WIFI,
    MOBIL,
}
