package app.panel

import org.json.JSONObject

internal object EventLogParser {

    val allowedParts = setOf("KILIT", "KLIMA", "CAM", "BAGAJ", "NOBET")

    /**
     * runCatching turns any JSON error (bad text, missing or non-numeric "t") into null, so
     * callers get null instead of an exception.
     */
    fun parse(satir: String): CommandRecord? = runCatching {
        val o = JSONObject(satir)
        val t = o.getLong("t")
        // A zero or negative timestamp rejects the record.
        if (t <= 0) return null
        val p = when {
            o.has("parca") -> o.getString("parca")
            // "parca" wins when both keys exist; a record with only "cam" is treated as part
            // "CAM".
            o.has("cam") -> "CAM"
            else -> return null
        }
        if (p !in allowedParts) return null
        CommandRecord(
            zamanMs = t,
            parca = p,
            tur = o.optNonBlankString("tur"),
            kaynak = o.optNonBlankString("kaynak"),
            durum = o.optNonBlankString("durum"),
        )
    }.getOrNull()

    // Aynı parçaya ait, bir dakika içinde art arda gelen kayıtlardan yalnızca ilki tutulur.
    fun removeDuplicates(list: ArrayList<CommandRecord>): ArrayList<CommandRecord> {
        val liste = ArrayList<CommandRecord>()
        // Newest first, and each record is compared only with the last kept one. For example, the
        // same part at 100_000 and 50_000 ms is 50_000 ms apart, which is within 60_000, so the
        // older is dropped. A different part in between keeps both.
        val onceki = list.sortedWith(compareByDescending { it.zamanMs })
        onceki.forEach { mevcut ->
            val sonKayit = liste.lastOrNull()
            val fazlaKopya =
                sonKayit != null &&
                sonKayit.parca == mevcut.parca &&
                sonKayit.zamanMs - mevcut.zamanMs <= 60_000L
            if (!fazlaKopya) {
                liste.add(mevcut)
            }
        }
        return liste
    }

    /** One log line as a record, as [parse]. */
    fun parseLine(satir: String): CommandRecord? = parse(satir)

    /** The records newest first with repeats of a part within a minute dropped, as [removeDuplicates]. */
    fun organize(list: List<CommandRecord>): List<CommandRecord> = removeDuplicates(ArrayList(list))

    private fun JSONObject.optNonBlankString(key: String): String? =
        if (!has(key) || isNull(key)) null else optString(key).takeIf { it.isNotBlank() }
}
