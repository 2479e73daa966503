package app.cache2

/** İstasyon ve hava durumu. */
data class StationState(
    val stations: StationList? = null,     // yakın istasyonlar
    val forecast: WeatherEffect? = null,       // hava
    val error: String? = null,
    val calcUnavailable: Boolean = false,
    val loading: Boolean = false,          // yükleniyor mu
    val lastReadingMs: Long = 0,           // son okuma zamanı (ms)
    val weatherMs: Long = 0                // hava verisinin zamanı (ms)
) {
    /**
     * This replaces the generated data-class toString, so a new property appears only if added
     * here. Labels differ from property names.
     */
    override fun toString(): String =
        "Durum(istasyonlar=" + stations + ", hava=" + forecast + ", hata=" + error + ", hesapYok=" + calcUnavailable +
            ", yukleniyor=" + loading + ", sonOkumaMs=" + lastReadingMs + ", havaMs=" + weatherMs + ")"
}
