package app.sync

/** Seçilen konumun kaynağı: GPS fixi ya da ağ (network/passive) fixi. */
enum class LocationSource {
    GPS,
    AG,
}
