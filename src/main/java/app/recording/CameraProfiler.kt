/*
 * Measures the process's CPU time and /proc I/O counters every five seconds while the registered
 * camera streams all share one source, and turns each valid interval into a JSON load profile.
 * addSample registers streams and raises a shared generation counter under the object lock.
 * captureProfile reads the count and the list together through sampleSnapshot and discards any
 * interval in which the generation changed. Profiles are kept newest first, at most 16, in
 * profileState, which is loaded from and saved to a JSON file under filesDir.
 */
package app.recording

import android.content.Context
import android.os.Process
import android.os.SystemClock
import app.support.DeviceStateCache
import app.support.DiagnosticLog
import app.support.MemoryMonitor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.coroutineContext

object CameraProfiler {
    internal val samples = linkedSetOf<StreamStats>()
    /**
     * Serves as the generation number: every addSample raises it, so a different value between two
     * readings shows the stream set changed during the interval.
     */
    internal var sampleCount = 0L
    private val profileState = MutableStateFlow(emptyList<JSONObject>())
    val profileStateReader = profileState.asStateFlow()

    @Synchronized
    fun addSample(kaynak: String, amac: String, ayar: String, encoder: String): StreamStats {
        // Any other purpose string fails with IllegalArgumentException before anything is stored
        // or counted.
        require(amac in setOf("kayit", "deneme", "rtc", "jpeg", "algilama"))
        return StreamStats(kaynak, amac, ayar, encoder).also {
            samples += it
            sampleCount++
        }
    }

    @Synchronized
    private fun sampleSnapshot() = sampleCount to samples.toList()

    suspend fun captureProfile(context: Context) {
        val store = JsonStore(File(context.filesDir, "tani/kamera-yuk.json"))
        profileState.value = store.readAll().take(16)
        // Starting at zero lets the first new entry be written at once, unless elapsedRealtime is
        // still under 30 s.
        var lastWriteMs = 0L
        var previous: CounterSample? = null
        try {
            while (coroutineContext.isActive) {
                val (generation, streams) = sampleSnapshot()
                val realtimeMs = SystemClock.elapsedRealtime()
                // Load is only comparable while exactly one camera source is active
                if (streams.isEmpty() || streams.map { it.source }.distinct().size != 1) {
                    // Clearing previous means the next delta needs two fresh readings taken while
                    // one source is active.
                    previous = null
                    delay(5_000)
                    continue
                }
                val ioCounters = readIoCounters()
                val current = CounterSample(
                    generation = generation,
                    timeMs = realtimeMs,
                    cpuMs = Process.getElapsedCpuTime(),
                    readBytes = ioCounters.first,
                    writeBytes = ioCounters.second,
                )
                val delta = previous?.let { before ->
                    val duration = current.timeMs - before.timeMs
                    // A delta counts only if no stream was added in between, the gap is 1 to 15 s,
                    // and CPU time did not go back; for example, CPU time rising from 5,000 to
                    // 5,600 ms over 5,000 ms gives 12 percent.
                    if (before.generation == generation && duration in 1_000L..15_000L && current.cpuMs >= before.cpuMs) {
                        PerfDelta(
                            durationMs = duration,
                            cpuPercent = (current.cpuMs - before.cpuMs) * 100.0 / duration,
                            readBytes = before.readBytes.sourceDelta(current.readBytes),
                            writeBytes = before.writeBytes.sourceDelta(current.writeBytes),
                        )
                    } else null
                }
                // Checking the generation again drops the reading if a stream was added while the
                // counters were being read.
                if (delta != null && sampleSnapshot().first == generation) {
                    val now = System.currentTimeMillis()
                    // Sorting the full stream descriptions makes the same streams give the same key
                    // whatever order they were added in.
                    val key = streams.map { "${it.type}:${it.setting}:${it.encoder}" }.sorted().joinToString("|")
                    val kaynak = streams.first().source
                    val entry = JSONObject()
                        .put("kaynak", kaynak)
                        .put("anahtar", key)
                        .put("ortam", CameraCompatCheck.environment)
                        .put("zamanMs", now)
                        .put("sureMs", delta.durationMs)
                        .put("cpuYuzde", delta.cpuPercent)
                        .put("pssKb", MemoryMonitor.INSTANCE.currentPss(60_000).takeIf { it > 0 } ?: JSONObject.NULL)
                        .put("isi", DeviceStateCache.temperature(context))
                        .put("okumaBayt", delta.readBytes ?: JSONObject.NULL)
                        .put("yazmaBayt", delta.writeBytes ?: JSONObject.NULL)
                        .put("akislar", JSONArray(streams.map { it.toJson() }))
                    // Dropping any entry with the same kaynak, anahtar and ortam keeps one entry
                    // per combination, and the new entry goes in front.
                    val currentEntries = profileState.value.filterNot {
                        it.optString("kaynak") == kaynak &&
                            it.optString("anahtar") == key &&
                            it.optString("ortam") == entry.getString("ortam")
                    }
                    profileState.value = (listOf(entry) + currentEntries).take(16)
                    // Disk writes happen at most once per 30 s of elapsedRealtime, and entries
                    // made in between exist only in profileState until then.
                    if (current.timeMs - lastWriteMs >= 30_000) {
                        runCatching { store.writeAll(profileState.value) }.exceptionOrNull()?.let {
                            DiagnosticLog.olayEkle("kameraProfilYaz", it.javaClass.simpleName)
                        }
                        lastWriteMs = current.timeMs
                    }
                }
                previous = current
                delay(5_000)
            }
        } finally {
            // Runs on cancellation too, so the latest list is saved even if the last update
            // skipped the throttled write; a failure is only logged by its exception class name.
            runCatching { store.writeAll(profileState.value) }.exceptionOrNull()?.let {
                DiagnosticLog.olayEkle("kameraProfilYaz", it.javaClass.simpleName)
            }
        }
    }

    private fun readIoCounters(): Pair<Long?, Long?> {
        val values = runCatching {
            // Each line has the form name: value; only read_bytes and write_bytes are kept, and
            // values that do not parse are dropped.
            File("/proc/self/io").readLines(Charsets.UTF_8).mapNotNull { line ->
                val parts = line.split(':', limit = 2)
                if (parts.size != 2 || parts[0] !in setOf("read_bytes", "write_bytes")) return@mapNotNull null
                parts[1].trim().toLongOrNull()?.let { parts[0] to it }
            }.toMap()
        }.getOrNull() ?: emptyMap()
        return values["read_bytes"] to values["write_bytes"]
    }

    /** Growth of an I/O counter from this reading to [after]; null when either is missing or the counter went back. */
    private fun Long?.sourceDelta(after: Long?): Long? =
        if (this != null && after != null && after >= this) after - this else null
}
