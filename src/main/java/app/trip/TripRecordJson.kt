/*
 * Converts Trip summaries to and from JSON. summariesToJson writes a compact form with short keys,
 * and parseSummaries reads that form back, dropping entries that fail. summaryFromJson reads a
 * different form whose keys are the long field names. The distance source is written twice: under
 * kmKaynak it is limited to SAYAC or HIZ, and under kmKaynak2 it keeps its real name. The compact
 * reader prefers kmKaynak2. Optional numbers go through optFiniteDouble, so a missing, null,
 * non-numeric or non-finite value becomes null.
 */
package app.trip

import org.json.JSONArray
import org.json.JSONObject

internal object TripRecordJson {
    /**
     * The only distance sources that may appear under the kmKaynak key. Any other source is
     * written there as SAYAC.
     */
    val kmKaynakAnahtarlari = setOf(DistanceSource.SAYAC, DistanceSource.HIZ)

    fun parseSummaries(json: String?): List<Trip> {
        if (json.isNullOrBlank()) return emptyList()
        // Null, blank or non-array text yields an empty list instead of an exception.
        val arr = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
        val liste = ArrayList<Trip>()
        for (i in 0 until arr.length()) {
            // An element that is not an object, or that lacks bas, bit, km or enHiz, is skipped
            // and the others are kept.
            val s = runCatching { summaryFromCompactJson(arr.getJSONObject(i)) }.getOrNull()
            if (s != null) liste.add(s)
        }
        return liste
    }

    fun summariesToJson(liste: List<Trip>): String {
        val arr = JSONArray()
        for (yol in liste) {
            // A source outside kmKaynakAnahtarlari is written as SAYAC under kmKaynak and by its
            // own name under kmKaynak2.
            val kmKaynak = yol.mesafeKaynagi
            val obj = JSONObject()
                .put("bas", yol.baslangicMs)
                .put("bit", yol.bitisMs)
                .put("km", yol.mesafeKm)
                // Eski sürümünün beklediği enum adı (şema uyumu)
                .put("kmKaynak", if (kmKaynak in kmKaynakAnahtarlari) kmKaynak.name else DistanceSource.SAYAC.name)
                // Tam sınıflandırma
                .put("kmKaynak2", kmKaynak.name)
                .put("dolulukBas", yol.baslangicDoluluk ?: JSONObject.NULL)
                .put("dolulukBit", yol.bitisDoluluk ?: JSONObject.NULL)
                .put("enHiz", yol.enYuksekHiz)
                .put("enGuc", yol.enYuksekGucKw ?: JSONObject.NULL)
                .put("gucYontemi", yol.gucYontemi ?: JSONObject.NULL)
                .put("harcananKwh", yol.harcananKwh ?: JSONObject.NULL)
                .put("s0_100", yol.sifirYuzSn ?: JSONObject.NULL)
                .put("s40_80", yol.kirkSeksenSn ?: JSONObject.NULL)
                .put("sertHiz", yol.sertHizlanma ?: JSONObject.NULL)
                .put("sertFren", yol.sertFren ?: JSONObject.NULL)
                .put("rejen", yol.rejenKwh ?: JSONObject.NULL)
            // İsteğe bağlı alanlar: yalnızca varsa yazılır
            yol.sayacKm?.let { obj.put("sayacKm", it) }
            // Optional fields are left out when null. The readers treat an absent key the same as
            // a null one.
            yol.hizKm?.let { obj.put("hizKm", it) }
            yol.motorKwh?.let { obj.put("motorKwh", it) }
            yol.deltaRemainingKwh?.let { obj.put("dKalan", it) }
            // Written as the enum name. The readers match it back by name, and an unknown name
            // becomes null.
            yol.energySource?.let { obj.put("eKaynak", it.name) }
            // Yakıt tüketimi (L)
            yol.fuelL?.let { obj.put("yakitL", it) }
            arr.put(obj)
        }
        return arr.toString()
    }

    /**
     * Throws if baslangicMs, bitisMs, mesafeKm or enYuksekHiz is missing or not numeric.
     */
    fun summaryFromJson(obj: JSONObject): Trip {
        val bas = obj.getLong("baslangicMs")
        val bit = obj.getLong("bitisMs")
        val km = obj.getDouble("mesafeKm")
        // A missing or unrecognised mesafeKaynagi falls back to HIZ.
        val kmKaynak = runCatching { DistanceSource.valueOf(obj.getString("mesafeKaynagi")) }.getOrDefault(DistanceSource.HIZ)
        val dolBas = optFiniteDouble(obj, "baslangicDoluluk")
        val dolBit = optFiniteDouble(obj, "bitisDoluluk")
        val enHiz = obj.getDouble("enYuksekHiz")
        // gucYontemi is kept only when it equals "ortanca-1sn-v1" exactly. The hard acceleration
        // and braking counts are read as doubles and truncated by toInt, so 2.7 becomes 2.
        return Trip(bas, bit, km, kmKaynak, dolBas, dolBit, enHiz, optFiniteDouble(obj, "enYuksekGucKw"),
            sifirYuzSn = optFiniteDouble(obj, "sifirYuzSn"), kirkSeksenSn = optFiniteDouble(obj, "kirkSeksenSn"),
            sertHizlanma = optFiniteDouble(obj, "sertHizlanma")?.toInt(), sertFren = optFiniteDouble(obj, "sertFren")?.toInt(), rejenKwh = optFiniteDouble(obj, "rejenKwh"),
            gucYontemi = obj.optString("gucYontemi").takeIf { it == "ortanca-1sn-v1" }, harcananKwh = optFiniteDouble(obj, "harcananKwh"),
            sayacKm = optFiniteDouble(obj, "sayacKm"), hizKm = optFiniteDouble(obj, "hizKm"), motorKwh = optFiniteDouble(obj, "motorKwh"),
            deltaRemainingKwh = optFiniteDouble(obj, "deltaKalanKwh"),
            energySource = obj.optString("enerjiKaynagi").takeIf { it.isNotEmpty() && !obj.isNull("enerjiKaynagi") }
                ?.let { adi -> EnergySource.entries.firstOrNull { it.name == adi } })
    }

    /**
     * A missing key gives null, as does a JSON null. A non-numeric text gives NaN and so null,
     * while 12.5 stays 12.5.
     */
    private fun optFiniteDouble(obj: JSONObject, key: String): Double? =
        if (!obj.has(key) || obj.isNull(key)) null
        else obj.optDouble(key).takeIf { it.isFinite() }

    /**
     * Reads the shape that summariesToJson writes. Missing or non-numeric bas, bit, km or enHiz
     * throws, and parseSummaries drops such entries.
     */
    private fun summaryFromCompactJson(obj: JSONObject): Trip {
        val bas = obj.getLong("bas")
        val bit = obj.getLong("bit")
        val km = obj.getDouble("km")
        // kmKaynak2 wins when it names a known source. Otherwise kmKaynak is tried, and if neither
        // matches, HIZ is used.
        val kmKaynak = optDistanceSource(obj, "kmKaynak2") ?: optDistanceSource(obj, "kmKaynak") ?: DistanceSource.HIZ
        val dolBas = optFiniteDouble(obj, "dolulukBas")
        val dolBit = optFiniteDouble(obj, "dolulukBit")
        val enHiz = obj.getDouble("enHiz")
        return Trip(bas, bit, km, kmKaynak, dolBas, dolBit, enHiz, optFiniteDouble(obj, "enGuc"),
            sifirYuzSn = optFiniteDouble(obj, "s0_100"), kirkSeksenSn = optFiniteDouble(obj, "s40_80"),
            sertHizlanma = optFiniteDouble(obj, "sertHiz")?.toInt(), sertFren = optFiniteDouble(obj, "sertFren")?.toInt(),
            rejenKwh = optFiniteDouble(obj, "rejen"),
            gucYontemi = obj.optString("gucYontemi").takeIf { it == "ortanca-1sn-v1" }, harcananKwh = optFiniteDouble(obj, "harcananKwh"),
            sayacKm = optFiniteDouble(obj, "sayacKm"), hizKm = optFiniteDouble(obj, "hizKm"),
            motorKwh = optFiniteDouble(obj, "motorKwh"), deltaRemainingKwh = optFiniteDouble(obj, "dKalan"),
            energySource = obj.optString("eKaynak").takeIf { it.isNotEmpty() }?.let { adi -> EnergySource.entries.firstOrNull { it.name == adi } },
            fuelL = optFiniteDouble(obj, "yakitL"))
    }

    private fun optDistanceSource(obj: JSONObject, key: String): DistanceSource? {
        val s = obj.optString(key)
        // A missing key gives an empty string and so null. An unknown name gives null instead of
        // throwing as valueOf would.
        return if (s.isEmpty()) null else DistanceSource.entries.firstOrNull { it.name == s }
    }
}
