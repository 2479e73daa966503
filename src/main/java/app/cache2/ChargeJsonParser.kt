/*
 * Turns JSON response objects into the app's climate, weather and station models. parseStatus
 * builds a WeatherEffect and calls parseReading twice, for the current and the expected readings;
 * parseStations builds a StationList with nested sockets and prices. Private JSONObject extensions
 * turn absent, JSON-null, blank or non-finite values into Kotlin null and missing arrays into
 * empty lists, so most optional fields reach the models as null rather than as library defaults.
 * The object keeps no state between calls.
 */
package app.cache2

import org.json.JSONArray
import org.json.JSONObject

internal object ChargeJsonParser {

    /**
     * Returns null only when the whole object is absent, which is how parseStatus passes on a
     * missing "simdi" or "beklenen" block.
     */
    internal fun parseReading(j: JSONObject?): ClimateEffect? {
        if (j == null) return null
        // These fields use the plain org.json getters, so a missing key gives NaN for doubles, an
        // empty string for strings and 0 for the sample count, not null.
        return ClimateEffect(
            temperature = j.optDouble("sicaklik"),
            temperatureSource = j.optString("sicaklikKaynagi"),
            consumptionDiff = j.optDouble("tuketimFarkiYuzde"),
            rangeDiff = j.optDouble("menzilFarkiYuzde"),
            errorMargin = j.optDouble("hataPayiYuzde"),
            model = j.optString("model"),
            sample = j.optInt("ornek"),
        )
    }
    /** Hava yanıtını WeatherEffect'e çevirir. */
    internal fun parseStatus(j: JSONObject): WeatherEffect {
        // The forecast block may be absent; every field read through h then becomes null through
        // the safe calls.
        val h = j.optJSONObject("tahmin")
        // The last-trip slope block is optional too, so slopeM and slopeKwh are null together when
        // it is missing.
        val e = j.optJSONObject("sonYolculukEgim")
        // The weather code is read as a double and truncated by toInt, so 61.9 becomes 61. Hourly
        // entries without a usable "saatMs" are dropped. tripCount falls back to 0 through optInt.
        return WeatherEffect(
            status = j.optString("durum"),
            forecastTemp = h?.optDoubleOrNull("sicaklik"),
            windKmh = h?.optDoubleOrNull("ruzgarKmSa"),
            carTemp = j.optDoubleOrNull("aracSicaklik"),
            now = parseReading(j.optJSONObject("simdi")),
            expected = parseReading(j.optJSONObject("beklenen")),
            slopeM = e?.optDoubleOrNull("yukseklikFarkiM"),
            slopeKwh = e?.optDoubleOrNull("enerjiKwh"),
            tripCount = j.optInt("yolculukSayisi"),
            // alan yoksa null
            weatherCode = h?.optDoubleOrNull("havaKod")?.toInt(),
            minTemp12h = h?.optDoubleOrNull("enDusuk12Sa"),
            maxTemp12h = h?.optDoubleOrNull("enYuksek12Sa"),
            hourlyForecasts = ArrayList(j.optJSONObject("tahmin")?.toObjectList("saatler")?.mapNotNull { s ->
                WeatherHour(
                    timeMs = s.optLongOrNull("saatMs") ?: return@mapNotNull null,
                    temp = s.optDoubleOrNull("sicaklik"),
                    weather = s.optDoubleOrNull("havaKod")?.toInt(),
                    wind = s.optDoubleOrNull("ruzgarKmSa"),
                )
            } ?: emptyList()),
            altitudeM = h?.optDoubleOrNull("rakimM"),
            // yer adı: kırpılır, en çok 60 karakter; boşsa null
            placeName = j.optText("yerAdi")?.trim()?.take(60)?.takeIf { it.isNotEmpty() },
        )
    }

    /** İstasyon yanıtını StationList'e çevirir. */
    internal fun parseStations(j: JSONObject): StationList {
        // The radius falls back to 10 km when the key is missing. Socket counts go through
        // optLongOrNull and are then narrowed with toInt.
        return StationList(
            status = j.optString("durum"),
            locationMs = j.optLongOrNull("konumMs"),
            fetchedMs = j.optLongOrNull("alinmaMs"),
            radiusKm = j.optInt("yaricapKm", 10),
            // kaynak yoksa ya da boşsa varsayılan: osm
            source = j.optString("kaynakKod", "osm").ifBlank { "osm" },
            stations = ArrayList(j.toObjectList("istasyonlar").mapNotNull { o ->
                val enlem = o.optDoubleOrNull("enlem") ?: return@mapNotNull null
                // A station is skipped unless both coordinates are present and finite, so the list
                // can be shorter than the input array.
                val boylam = o.optDoubleOrNull("boylam") ?: return@mapNotNull null
                // Distance falls back to 0.0. paidOnly stays null when the key is missing or JSON
                // null, so "unknown" is kept apart from false.
                Station(
                    id = o.optString("kod"),
                    name = o.optText("ad"),
                    operator = o.optText("operator"),
                    brand = o.optText("marka"),
                    lat = enlem,
                    lon = boylam,
                    distanceKm = o.optDoubleOrNull("mesafeKm") ?: 0.0,
                    plugs = o.toObjectList("soketler").map { s ->
                        Socket2(
                            name = s.optString("ad"),
                            isDc = s.optBoolean("dcMi"),
                            isWired = s.optBoolean("kabloluMu"),
                            count = s.optLongOrNull("adet")?.toInt(),
                            powerKw = s.optDoubleOrNull("gucKw"),
                        )
                    },
                    openingHours = o.optText("acikSaatler"),
                    paidOnly = if (o.isNull("ucretliMi") || !o.has("ucretliMi")) null
                                else o.optBoolean("ucretliMi"),
                    // fiyatlar: yoksa boş liste
                    prices = o.toObjectList("fiyatlar").map { f ->
                        FuelPrice(
                            source = f.optString("kaynak"),
                            scope = f.optString("kapsam"),
                            acPrice = f.optDoubleOrNull("acFiyat"),
                            dcPrice = f.optDoubleOrNull("dcFiyat"),
                            price = f.optDoubleOrNull("fiyat"),
                            currency = f.optText("paraBirimi"),
                            text = f.optText("metin"),
                            timestampMs = f.optLongOrNull("tarihMs"),
                            legacy = f.optBoolean("eskiMi"),
                            recordName = f.optText("kayitAdi"),
                        )
                    },
                )
            }),
        )
    }

    /** JSON'da null düşer; optString null'u "null" yapar -> boşu null'a çevir. */
    private fun JSONObject.optText(key: String): String? =
        if (isNull(key) || optString(key).isBlank()) null else optString(key)

    /**
     * Gives an empty list for a missing array, which lets callers map over it without null checks.
     */
    private fun JSONObject.toObjectList(name: String): List<JSONObject> {
        val arr: JSONArray = optJSONArray(name) ?: return emptyList()
        // Elements that are not objects are skipped. For example, [{...}, 5, {...}] yields two
        // objects.
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
    }

    /** Alan yoksa, null ya da sayı değilse (NaN/sonsuz) null döndürür. */
    private fun JSONObject.optDoubleOrNull(key: String): Double? =
        if (isNull(key) || !has(key)) null else optDouble(key).takeUnless { it.isNaN() || it.isInfinite() }

    /** JSON'da null düşer; optLong null'u 0'a çevirir -> "veri yok" saptanamaz, null döndür. */
    private fun JSONObject.optLongOrNull(key: String): Long? =
        if (isNull(key) || !has(key)) null else optLong(key)
}
