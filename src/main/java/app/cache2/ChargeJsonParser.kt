package app.cache2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Missing fields do not throw. Each one becomes null, a default value, or a skipped list element.
 */
internal object ChargeJsonParser {

    internal fun parseReading(j: JSONObject?): ClimateEffect? {
        // Null input gives null, so an absent "simdi" or "beklenen" leaves that reading null.
        if (j == null) return null
        // Unlike the null-returning helpers below, optDouble gives NaN for a missing number,
        // optString gives "" and optInt gives 0.
        return ClimateEffect(
            sicaklik = j.optDouble("sicaklik"),
            sicaklikKaynagi = j.optString("sicaklikKaynagi"),
            tuketimFarkiYuzde = j.optDouble("tuketimFarkiYuzde"),
            menzilFarkiYuzde = j.optDouble("menzilFarkiYuzde"),
            hataPayiYuzde = j.optDouble("hataPayiYuzde"),
            model = j.optString("model"),
            ornek = j.optInt("ornek"),
        )
    }
    /** Hava yanıtını WeatherEffect'e çevirir. */
    internal fun parseStatus(j: JSONObject): WeatherEffect {
        // When "tahmin" is absent, h is null, every forecast field read through it is null and
        // saatler is empty.
        val h = j.optJSONObject("tahmin")
        // When "sonYolculukEgim" is absent, both last-trip values become null.
        val e = j.optJSONObject("sonYolculukEgim")
        // Hourly entries without saatMs are dropped. havaKod is read as a double and truncated by
        // toInt, so 3.7 becomes 3.
        return WeatherEffect(
            durum = j.optString("durum"),
            hava = h?.optDoubleOrNull("sicaklik"),
            ruzgarKmSa = h?.optDoubleOrNull("ruzgarKmSa"),
            aracSicaklik = j.optDoubleOrNull("aracSicaklik"),
            simdi = parseReading(j.optJSONObject("simdi")),
            beklenen = parseReading(j.optJSONObject("beklenen")),
            sonYolculukYukseklikFarki = e?.optDoubleOrNull("yukseklikFarkiM"),
            sonYolculukEnerji = e?.optDoubleOrNull("enerjiKwh"),
            yolculukSayisi = j.optInt("yolculukSayisi"),
            // alan yoksa null
            havaKodu = h?.optDoubleOrNull("havaKod")?.toInt(),
            enDusuk12Sa = h?.optDoubleOrNull("enDusuk12Sa"),
            enYuksek12Sa = h?.optDoubleOrNull("enYuksek12Sa"),
            saatler = j.optJSONObject("tahmin")?.toObjectList("saatler")?.mapNotNull { s ->
                WeatherHour(
                    saatMs = s.optLongOrNull("saatMs") ?: return@mapNotNull null,
                    sicaklik = s.optDoubleOrNull("sicaklik"),
                    havaKodu = s.optDoubleOrNull("havaKod")?.toInt(),
                    ruzgarKmSa = s.optDoubleOrNull("ruzgarKmSa"),
                )
            } ?: emptyList(),
            rakimM = h?.optDoubleOrNull("rakimM"),
            // yer adı: kırpılır, en çok 60 karakter; boşsa null
            yerAdi = j.optText("yerAdi")?.trim()?.take(60)?.takeIf { it.isNotEmpty() },
        )
    }

    /** İstasyon yanıtını StationList'e çevirir. */
    internal fun parseStations(j: JSONObject): StationList {
        // yaricapKm falls back to 10 when the field is absent.
        return StationList(
            durum = j.optString("durum"),
            konumMs = j.optLongOrNull("konumMs"),
            alinmaMs = j.optLongOrNull("alinmaMs"),
            yaricapKm = j.optInt("yaricapKm", 10),
            // kaynak yoksa ya da boşsa varsayılan: osm
            kaynakKod = j.optString("kaynakKod", "osm").ifBlank { "osm" },
            istasyonlar = j.toObjectList("istasyonlar").mapNotNull { o ->
                val enlem = o.optDoubleOrNull("enlem") ?: return@mapNotNull null
                // A station missing either coordinate is dropped rather than placed at a default
                // position.
                val boylam = o.optDoubleOrNull("boylam") ?: return@mapNotNull null
                // A missing mesafeKm counts as 0.0. ucretliMi stays null when absent or null, so
                // unknown is kept apart from false.
                Station(
                    kod = o.optString("kod"),
                    ad = o.optText("ad"),
                    operator = o.optText("operator"),
                    mark = o.optText("marka"),
                    enlem = enlem,
                    boylam = boylam,
                    mesafeKm = o.optDoubleOrNull("mesafeKm") ?: 0.0,
                    soketler = o.toObjectList("soketler").map { s ->
                        Socket2(
                            tip = s.optString("ad"),
                            dc = s.optBoolean("dcMi"),
                            kablo = s.optBoolean("kabloluMu"),
                            adet = s.optLongOrNull("adet")?.toInt(),
                            gucKw = s.optDoubleOrNull("gucKw"),
                        )
                    },
                    acikSaatler = o.optText("acikSaatler"),
                    ucretliMi = if (o.isNull("ucretliMi") || !o.has("ucretliMi")) null
                                else o.optBoolean("ucretliMi"),
                    // fiyatlar: yoksa boş liste
                    fiyatlar = o.toObjectList("fiyatlar").map { f ->
                        FuelPrice(
                            kaynak = f.optString("kaynak"),
                            kapsam = f.optString("kapsam"),
                            acFiyat = f.optDoubleOrNull("acFiyat"),
                            dcFiyat = f.optDoubleOrNull("dcFiyat"),
                            fiyat = f.optDoubleOrNull("fiyat"),
                            paraBirimi = f.optText("paraBirimi"),
                            metin = f.optText("metin"),
                            tarihMs = f.optLongOrNull("tarihMs"),
                            eskiMi = f.optBoolean("eskiMi"),
                            kayitAdi = f.optText("kayitAdi"),
                        )
                    },
                )
            },
        )
    }

    /** JSON'da null düşer; optString null'u "null" yapar -> boşu null'a çevir. */
    private fun JSONObject.optText(key: String): String? =
        if (isNull(key) || optString(key).isBlank()) null else optString(key)

    /**
     * An absent array gives an empty list. Elements that are not objects are skipped, so the
     * result can be shorter than the array.
     */
    private fun JSONObject.toObjectList(name: String): List<JSONObject> {
        val arr: JSONArray = optJSONArray(name) ?: return emptyList()
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
    }

    /** Alan yoksa, null ya da sayı değilse (NaN/sonsuz) null döndürür. */
    private fun JSONObject.optDoubleOrNull(key: String): Double? =
        if (isNull(key) || !has(key)) null else optDouble(key).takeUnless { it.isNaN() || it.isInfinite() }

    /** JSON'da null düşer; optLong null'u 0'a çevirir -> "veri yok" saptanamaz, null döndür. */
    private fun JSONObject.optLongOrNull(key: String): Long? =
        if (isNull(key) || !has(key)) null else optLong(key)
}
