package app.telemetry

/**
 * Saatlik kovada kod başına kayıt sayaçları: önemli olaylar "o/", diğerleri "b/" önekiyle sayılır.
 * Kova değişince bütün sayaçlar sıfırlanır.
 */
class TimedLruCache {
    /** Sayaçların ait olduğu saatlik kova; Long.MIN_VALUE henüz yok. */
    var ownerKey: Long = Long.MIN_VALUE
    val entries = HashMap<String, Int>()

    /** Kod başına saatte en çok kaç önemli ([escapeLimit]) ve sıradan ([spillLimit]) olay kaydedilir. */
    val escapeLimit: Int = 30
    val spillLimit: Int = 10

    @Synchronized
    fun record(bucket: Long, code: String, critical: Boolean) {
        if (bucket != ownerKey) {
            ownerKey = bucket
            entries.clear()
        }
        val key = (if (critical) "o/" else "b/") + code
        entries[key] = (entries[key] ?: 0) + 1
    }
}
