/*
 * Keeps a bounded history of time ranges marked "var" or "belirsiz" from repeated record calls and
 * stores it as a JSON array. Each call extends or appends the range between the previous and the
 * current timestamp, and it adds an uncertain range when the clock moves back. The file is
 * rewritten through a synced temporary copy once saveIntervalMs has passed since the last save, or
 * whenever the clock is behind that save. Construction loads earlier ranges and falls back to an
 * empty list if loading fails.
 */
package app.recording

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class TimelineFile(
    val file: File,
    private val maxSpanMs: Long = 10_000L
) {
    private val saveIntervalMs = 60_000L
    private var entries: List<TimeRange> = runCatching { loadEntries(file) }.getOrDefault(emptyList())
    /** The recorded ranges (read under the timeline's lock: ReportCollector). */
    val lines: List<TimeRange> get() = entries
    private var lastTs: Long? = null
    private var lastVar = false
    private var lastSaved = 0L

    @Synchronized
    @Throws(IOException::class, JSONException::class)
    fun record(nowMs: Long, available: Boolean) {
        // Non-positive times are ignored entirely and change neither the state nor the file.
        if (nowMs <= 0L) return
        val previousTs = lastTs
        // Taking the furthest end from both the last call and the stored ranges lets a backwards
        // clock be detected even right after ranges were loaded from disk.
        val latestEnd = maxOf(previousTs ?: 0L, entries.maxOfOrNull(TimeRange::end) ?: 0L)
        // A clock that went backwards leaves an uncertain range up to the latest known end
        if (nowMs < latestEnd && entries.none { it.status == "belirsiz" && it.start <= nowMs && it.end >= latestEnd })
            // Only the newest 512 ranges are kept, which is the same cap loadEntries applies.
            entries = (entries + TimeRange(nowMs, latestEnd, "belirsiz")).takeLast(512)
        if (previousTs != null) {
            val gap = nowMs - previousTs
            // Zero, negative or overlong gaps add no range. With the 10 s default, calls at 1000
            // and 12000 leave their 11 s gap unrecorded.
            if (gap in 1..maxSpanMs) {
                // "var" needs both this call and the previous one to report available. A change
                // from false to true marks the gap "belirsiz".
                val status = if (available && lastVar) "var" else "belirsiz"
                // Extend the last range when it ends here with the same status, else start a new one
                entries = entries.lastOrNull()?.takeIf { it.end == previousTs && it.status == status }
                    ?.let { entries.dropLast(1) + TimeRange(it.start, nowMs, it.status) }
                    ?: (entries + TimeRange(previousTs, nowMs, status)).takeLast(512)
            }
        }
        lastTs = nowMs; lastVar = available
        // The second condition saves at once after a clock moved back, instead of waiting until it
        // passes the old save time again.
        if (nowMs - lastSaved >= saveIntervalMs || nowMs < lastSaved) {
            lastSaved = nowMs; val parent = checkNotNull(file.parentFile); parent.mkdirs()
            val tmp = File(parent, "${file.name}.tmp")
            val json = JSONArray(entries.map { JSONObject().put("bas", it.start).put("son", it.end).put("durum", it.status) }).toString()
            // Written to a temporary file first, then moved over the real one
            FileOutputStream(tmp).use {
                it.write(json.toByteArray(Charsets.UTF_8))
                // Syncing before the move means the renamed file holds fully written data.
                it.fd.sync()
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
        }
    }

    companion object {
        private fun loadEntries(file: File): List<TimeRange> {
            // A file that is missing, empty or larger than 128 KiB loads as no ranges.
            if (!file.isFile || file.length() !in 1L..128L * 1024L) return emptyList()
            val array = JSONArray(file.readText(Charsets.UTF_8))
            // Only the last 512 elements are read. With 600 stored ranges, indices 88 to 599 are
            // loaded.
            return (maxOf(0, array.length() - 512) until array.length()).map {
                array.getJSONObject(it).let { json -> TimeRange(json.getLong("bas"), json.getLong("son"), json.getString("durum")) }
            }
        }
    }
}
