package app.telemetry

import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Tanı sayaçları, gün başına bir [MetricsSnapshot]; gönderilmemiş geçmiş günler Bulut/TaniOzet ile
 * yüklenir. Durum [file] içinde saklanır.
 */
class Analytics(private val file: File) {
    /** Bir günün sayaçları; [version] her değişiklikte artar, gönderim onayı aynı sürüme bakar. */
    class DaySummary(val day: Long, val snapshot: MetricsSnapshot) {
        var version: Long = 0L
        var sent: Boolean = false

        fun toJson(): JSONObject = snapshot.toJson().put("gun", day).put("surum", version)
    }

    val clock: () -> Long = { System.currentTimeMillis() }
    val entries = LinkedHashMap<Long, DaySummary>()
    private var loaded = false
    private var lastSaveMs = Long.MIN_VALUE

    /** Epoch day of [timeMs]. */
    fun dayKey(timeMs: Long): Long = Math.floorDiv(timeMs, 86_400_000L)

    @Synchronized
    fun increment(count: Long, key: String) {
        load()
        val now = clock()
        val day = dayKey(now)
        val entry = entries.getOrPut(day) { DaySummary(day, MetricsSnapshot(day * 86_400_000L)) }
        val counters = entry.snapshot.counters
        counters[key] = (counters[key] ?: 0L) + count
        entry.snapshot.dirty = true
        entry.snapshot.lastUpdateMs = now
        entry.version++
        entry.sent = false
    }

    /** [count] more of [key] today (the metric recorders' name for [increment]). */
    fun add(count: Long, key: String) = increment(count, key)

    /** One more of [key] today. */
    fun increment(key: String) = increment(1L, key)

    /** Today's latest measurement of [key]. */
    @Synchronized
    fun gauge(key: String, value: Double) {
        load()
        val now = clock()
        val day = dayKey(now)
        val entry = entries.getOrPut(day) { DaySummary(day, MetricsSnapshot(day * 86_400_000L)) }
        entry.snapshot.timings[key] = value
        entry.snapshot.dirty = true
        entry.snapshot.lastUpdateMs = now
        entry.version++
        entry.sent = false
    }

    /** Marks the days of [batch] sent, unless they changed after the batch was taken. */
    @Synchronized
    fun markSent(batch: SummaryBatch) {
        for ((day, version) in batch.keys) {
            val entry = entries[day ?: continue] ?: continue
            if (entry.version == version) {
                entry.sent = true
                entry.snapshot.dirty = true
            }
        }
    }

    /** Reads [file] once; a missing or unreadable file leaves no days. */
    @Synchronized
    fun load() {
        if (loaded) return
        loaded = true
        runCatching {
            if (!file.isFile) return@runCatching
            val days = JSONObject(file.readText(Charsets.UTF_8)).optJSONArray("gunler") ?: return@runCatching
            for (i in 0 until days.length()) {
                val o = days.getJSONObject(i)
                val day = o.getLong("gun")
                val snapshot = MetricsSnapshot(o.optLong("saatMs", day * 86_400_000L))
                o.optJSONObject("sayaclar")?.let { c -> c.keys().forEach { k -> snapshot.counters[k] = c.getLong(k) } }
                o.optJSONObject("olcumler")?.let { t -> t.keys().forEach { k -> snapshot.timings[k] = t.getDouble(k) } }
                entries[day] = DaySummary(day, snapshot).apply {
                    version = o.optLong("surum")
                    sent = o.optBoolean("gonderildi")
                }
            }
        }
    }

    /**
     * Writes the days when something changed and the last write is at least [minAgeMs] old; 0 writes
     * at once. Sent days older than a week, and days beyond the 48 newest, are dropped first.
     */
    @Synchronized
    fun flush(minAgeMs: Long) {
        load()
        val now = clock()
        if (entries.values.none { it.snapshot.dirty }) return
        if (lastSaveMs != Long.MIN_VALUE && now - lastSaveMs in 0L until minAgeMs) return
        val today = dayKey(now)
        entries.values.removeAll { it.sent && today - it.day > 7 }
        while (entries.size > 48) entries.remove(entries.keys.first())
        runCatching {
            val days = JSONArray()
            for (entry in entries.values) days.put(entry.toJson().put("gonderildi", entry.sent))
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeText(JSONObject().put("gunler", days).toString(), Charsets.UTF_8)
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
            for (entry in entries.values) entry.snapshot.dirty = false
            lastSaveMs = now
        }
    }
}
