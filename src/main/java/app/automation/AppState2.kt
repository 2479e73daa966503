package app.automation

import app.cache2.StationWeatherRepository
import app.cache2.WeatherHour

/** Araç sıcaklık kaynakları okunamadığında otomasyonun düştüğü yedek değerler. */
internal object AppState2 {
    /**
     * Yedek dış sıcaklık: son hava yanıtının saatlik tahmininde [nowMs]'yi içeren saatin
     * sıcaklığı; o saat yoksa null.
     */
    fun outsideTemperature(nowMs: Long): Double? =
        StationWeatherRepository.cacheStore.value.forecast?.hourlyForecasts
            ?.filterIsInstance<WeatherHour>()
            ?.filter { nowMs - it.timeMs in 0L until 3_600_000L }
            ?.maxByOrNull { it.timeMs }
            ?.temp
            ?.takeIf { it.isFinite() }
}
