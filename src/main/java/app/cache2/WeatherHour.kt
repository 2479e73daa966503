/*
 * One hourly weather entry; temperature, weather code and wind may each be null.
 */
package app.cache2

data class WeatherHour(val timeMs: Long, val temp: Double?, val weather: Int?, val wind: Double?) {
    override fun toString(): String =
        "HavaSaati(saatMs=$timeMs, sicaklik=$temp, havaKod=$weather, ruzgarKmSa=$wind)"
}
