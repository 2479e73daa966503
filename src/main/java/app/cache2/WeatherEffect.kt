/*
 * Bundles a weather snapshot with optional forecast, wind, car temperature, 12-hour extremes,
 * altitude and place name, plus two nested ClimateEffect estimates, one current and one expected.
 * equals compares all fifteen fields and hashCode mixes the same ones in the same order. As a
 * result, value semantics extend into the nested estimates and the hourly list.
 */
package app.cache2

import java.util.Objects

/**
 * Hava durumu bilgisi ve buna bağlı şimdiki/beklenen etki değerleri.
 */
class WeatherEffect(
        val status: String,
        val forecastTemp: Double?,
        val windKmh: Double?,
        val carTemp: Double?,
        val now: ClimateEffect?,
        val expected: ClimateEffect?,
        val slopeM: Double?,
        val slopeKwh: Double?,
        val tripCount: Int,
        val weatherCode: Int?,
        val minTemp12h: Double?,
        val maxTemp12h: Double?,
        val hourlyForecasts: ArrayList<*>,
        val altitudeM: Double?,
        val placeName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherEffect) return false
        if (status != other.status) return false
        // Objects.equals treats two nulls as equal and otherwise uses Double.equals, so NaN
        // matches NaN and 0.0 differs from -0.0.
        if (!Objects.equals(forecastTemp, other.forecastTemp)) return false
        if (!Objects.equals(windKmh, other.windKmh)) return false
        if (!Objects.equals(carTemp, other.carTemp)) return false
        // ClimateEffect compares field by field, so nested estimates match by value; two nulls
        // also match.
        if (now != other.now) return false
        if (expected != other.expected) return false
        if (!Objects.equals(slopeM, other.slopeM)) return false
        if (!Objects.equals(slopeKwh, other.slopeKwh)) return false
        if (tripCount != other.tripCount) return false
        if (weatherCode != other.weatherCode) return false
        if (!Objects.equals(minTemp12h, other.minTemp12h)) return false
        if (!Objects.equals(maxTemp12h, other.maxTemp12h)) return false
        // ArrayList equality is element by element in order. With an unchecked element type, the
        // outcome depends on how those elements define equals.
        if (hourlyForecasts != other.hourlyForecasts) return false
        if (!Objects.equals(altitudeM, other.altitudeM)) return false
        if (placeName != other.placeName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (forecastTemp?.hashCode() ?: 0)
        result = 31 * result + (windKmh?.hashCode() ?: 0)
        result = 31 * result + (carTemp?.hashCode() ?: 0)
        result = 31 * result + (now?.hashCode() ?: 0)
        result = 31 * result + (expected?.hashCode() ?: 0)
        result = 31 * result + (slopeM?.hashCode() ?: 0)
        result = 31 * result + (slopeKwh?.hashCode() ?: 0)
        // tripCount is an Int, so it is added directly.
        result = 31 * result + tripCount
        result = 31 * result + (weatherCode?.hashCode() ?: 0)
        result = 31 * result + (minTemp12h?.hashCode() ?: 0)
        result = 31 * result + (maxTemp12h?.hashCode() ?: 0)
        // The list hash reflects its current contents. If the list is changed after this object is
        // stored in a hash set or used as a map key, later lookups of that object compute a
        // different hash.
        result = 31 * result + hourlyForecasts.hashCode()
        result = 31 * result + (altitudeM?.hashCode() ?: 0)
        result = 31 * result + (placeName?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested estimates and the hourly list print through their own toString, and null fields print
     * as null.
     */
    override fun toString(): String {
        return "HavaEtkisi(" +
                "durum=$status, " +
                "tahminSicaklik=$forecastTemp, " +
                "ruzgarKmSa=$windKmh, " +
                "aracSicaklik=$carTemp, " +
                "simdi=$now, " +
                "beklenen=$expected, " +
                "egimM=$slopeM, " +
                "egimKwh=$slopeKwh, " +
                "yolculukSayisi=$tripCount, " +
                "havaKod=$weatherCode, " +
                "enDusuk12Sa=$minTemp12h, " +
                "enYuksek12Sa=$maxTemp12h, " +
                "saatler=$hourlyForecasts, " +
                "rakimM=$altitudeM, " +
                "yerAdi=$placeName" +
                ")"
    }
}
