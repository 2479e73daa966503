/*
 * Appends one-line records to a file per local day and reads them back by time. A new day key in
 * append calls openDay, which closes the old stream, prunes older day files by count, age and
 * size, and sets the byte budgets that append checks. Writes are buffered, and any failure closes
 * the stream and clears currentDay so the next append reopens the day.
 */
package app.telemetry

import android.os.SystemClock
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DayLogStore(
    private val directory: File,
    private val onOverflow: () -> Unit,
    private val scheduler: (Long, () -> Unit) -> Unit,
) {

    /**
     * Builds a fresh formatter on each call, in the default time zone; the yyyyMMdd keys sort by
     * date when compared as plain strings.
     */
    private val dayKeyFn: (Long) -> String = { SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(it)) }
    private val totalLimit = 24 * 1024 * 1024L
    private val retentionDays = 7
    private val fileLimit = totalLimit / 4
    private val clock: () -> Long = { SystemClock.elapsedRealtime() }

    private var currentDay: String? = null
    private var output: BufferedOutputStream? = null
    private var fileBytes = 0L
    /**
     * Room under totalLimit left by the other day files, set in openDay; the current day file may
     * grow up to this.
     */
    private var freeBytes = Long.MAX_VALUE
    private var flushScheduled = false
    private var lastFlushTime = 0L
    private var pendingBytes = 0

    @Synchronized
    fun append(wall: Long, line: String, error: Boolean) {
        try {
            val day = dayKeyFn(wall)
            if (day != currentDay) openDay(wall, day)
            val safe = line.replace('\n', ' ')
            val payload = (safe + "\n").toByteArray(Charsets.UTF_8)
            val cap = if (error) fileLimit * 2 else fileLimit
            // The cap is 6 MiB, or 12 MiB for error lines; a line that would pass the cap or the
            // free room is dropped and onOverflow is called.
            if (fileBytes + payload.size > minOf(cap, freeBytes)) {
                onOverflow(); return
            }
            // A new stream appends to the day file and backdates lastFlushTime by 2000 ms, so its
            // first write flushes at once.
            val os = output ?: run {
                directory.mkdirs()
                BufferedOutputStream(FileOutputStream(File(directory, "$day.jsonl"), true), 16 * 1024)
                    .also { output = it }.also { lastFlushTime = clock() - 2000 }
            }
            val firstBuffered = pendingBytes == 0
            os.write(payload)
            fileBytes += payload.size
            pendingBytes += payload.size
            // Example: three 3 KiB lines written within 2 s reach 9 KiB pending, so the third
            // write flushes. A lone small line instead schedules one flush 2000 ms later.
            if (error || pendingBytes >= 8 * 1024 || clock() - lastFlushTime >= 2000) {
                flushStream()
            } else if (firstBuffered && !flushScheduled) {
                flushScheduled = true
                // If scheduling throws, the buffered line is flushed now instead.
                try { scheduler(2000L) { flushOrReset() } } catch (e: Exception) {
                    flushScheduled = false
                    flushStream()
                }
            }
        } catch (e: Exception) {
            closeStream()
            currentDay = null
        }
    }

    fun readRange(startMs: Long, endMs: Long, skip: (String) -> Boolean) {
        flushOrReset()
        // Day keys are widened by a day on each side, then each line is filtered by its zamanMs
        // field, and lines that don't parse are skipped. The first in-range line for which skip
        // returns false ends the whole read.
        val startDay = dayKeyFn(startMs - 86_400_000L)
        val endDay = dayKeyFn(endMs + 86_400_000L)
        val files = directory.listFiles(FileFilter { filePattern.matches(it.name) }) ?: emptyArray()
        for (f in files.sortedBy { it.name }) {
            val key = f.name.removeSuffix(".jsonl")
            if (key < startDay || key > endDay) continue
            try {
                f.bufferedReader().use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (line.isBlank()) continue
                        val wall = try {
                            JSONObject(line).getLong("zamanMs")
                        } catch (e: Throwable) {
                            null
                        }
                        if (wall == null || wall !in startMs..endMs) continue
                        if (skip(line)) continue
                        return
                    }
                }
            } catch (e: Exception) {
                // An unreadable file is skipped
            }
        }
    }

    @Synchronized
    fun flushOrReset() {
        try {
            flushStream()
        } catch (e: Exception) {
            closeStream()
            currentDay = null
        }
    }

    fun flushStream() {
        flushScheduled = false
        output?.flush()
        pendingBytes = 0
        lastFlushTime = clock()
    }

    fun openDay(refMs: Long, key: String) {
        closeStream()
        currentDay = key
        val all = (directory.listFiles(FileFilter { filePattern.matches(it.name) }) ?: emptyArray())
            .sortedBy { it.name }
        val future = all.filter { it.name.removeSuffix(".jsonl") > key }
        val past = ArrayList(all.filterTo(ArrayList()) { it.name.removeSuffix(".jsonl") < key })
        val newestPast = past.lastOrNull()?.name?.removeSuffix(".jsonl")
        val cutoff = dayKeyFn(refMs - retentionDays * 86_400_000L)
        // 12 MiB is held back for the current day file, which is the most an error-heavy day may
        // reach.
        val parked = 2 * fileLimit
        // Count and size pruning runs when the newest past day is within the retention window;
        // otherwise every past day has expired and is deleted.
        if (newestPast == null || newestPast >= cutoff) {
            // Keeps at most six past days, deleting the oldest first; a file that fails to delete
            // stays counted.
            val excess = past.size - (retentionDays - 1)
            if (excess > 0) {
                for (victim in past.take(excess)) {
                    if (victim.delete()) past.remove(victim)
                }
            }
            val currentBytes = File(directory, "$key.jsonl").let { if (it.isFile) it.length() else 0L }
            // Example with no future files: a 2 MiB current file gives a floor of 10 MiB and a
            // ceiling of 24 − 10 = 14 MiB. Past files totalling 16 MiB then lose their oldest
            // members until at most 14 MiB remain.
            val floor = parked - currentBytes
            val ceiling = totalLimit - future.sumOf { it.length() } - maxOf(0L, floor)
            var pastBytes = past.sumOf { it.length() }
            for (victim in ArrayList(past)) {
                if (pastBytes > ceiling) {
                    val size = victim.length()
                    if (victim.delete()) { pastBytes -= size; past.remove(victim) }
                } else break
            }
        } else {
            past.removeAll { it.name.removeSuffix(".jsonl") < cutoff && it.delete() }
        }
        // The current day file is left out, so freeBytes bounds how large it may grow.
        val liveBytes = past.sumOf { it.length() } + future.sumOf { it.length() }
        fileBytes = File(directory, "$key.jsonl").let { if (it.isFile) it.length() else 0L }
        freeBytes = maxOf(0L, totalLimit - liveBytes)
    }

    fun closeStream() {
        runCatching { output?.flush() }
        runCatching { output?.close() }
        output = null
        pendingBytes = 0
    }

    companion object {
        /**
         * Only eight-digit day files are read or pruned; other files in directory are ignored.
         */
        internal val filePattern = Regex("^\\d{8}\\.jsonl$")
    }
}
