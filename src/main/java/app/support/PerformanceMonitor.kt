/*
 * Gathers process performance figures and appends them as JSON lines to a rotating log file.
 * collectSnapshot reads CPU ticks, per-thread ticks, I/O counters and memory from /proc. It adds
 * vehicle readings, recording state, load levels and the counters held on this object, then writes
 * one row. The AtomicLong counters and stage timings are read with getAndSet(0), so each row
 * covers only the interval since the previous call. The caller keeps the returned ProfileSample
 * and passes it back as onceki next time, which is what makes the rate fields appear. logEvent
 * writes single event rows, and every write goes through appendToFile under fileLock.
 */
package app.support

import android.app.ActivityManager
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.recording.AdTimingStats
import app.recording.CameraStage
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.trip.ReadingCache
import app.torvetro.arac.servis.TorvetroServisi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONObject
import render.LoadLevels
import java.io.File
import java.util.concurrent.atomic.AtomicLong

object PerformanceMonitor {
    /**
     * Gates logEvent and the frame callbacks posted on resume; collectSnapshot does not check it.
     */
    @Volatile
    var enabled: Boolean = false

    @Volatile
    var verbose: Boolean = false

    /**
     * While this is null, appendToFile drops every row, so nothing reaches disk.
     */
    @Volatile
    var logDir: File? = null

    /**
     * SupervisorJob lets one child coroutine fail without cancelling the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Held during each append and rotation, so rows from different threads never interleave and
     * never land in a file that is being renamed.
     */
    val fileLock: Any = Any()

    /**
     * Camera frame count and longest gap since the last snapshot; collectSnapshot zeroes both when
     * it reads them.
     */
    val cameraFrames: AtomicLong = AtomicLong()

    val cameraMaxIntervalMs: AtomicLong = AtomicLong()

    @Volatile
    var cameraFrameTotal: Long = 0L

    /**
     * Unlike the AtomicLong counters, encodedFrames, skippedFrames and queueBytes are written into
     * each row as they stand and are never reset here.
     */
    @Volatile
    var encodedFrames: Long = 0L

    @Volatile
    var skippedFrames: Long = 0L

    @Volatile
    var queueBytes: Long = 0L

    /**
     * This counter and the next four are read and zeroed once per snapshot.
     */
    val timerDriftMs: AtomicLong = AtomicLong()

    val mainLoopDelayMs: AtomicLong = AtomicLong()

    val uiFrameOverrun: AtomicLong = AtomicLong()

    val uiLongestFrameMs: AtomicLong = AtomicLong()

    val uiFrames: AtomicLong = AtomicLong()

    /**
     * Set to 0 by the lifecycle callbacks on every pause and resume.
     */
    @Volatile
    var frameStartNs: Long = 0L

    @Volatile
    var uiVisible: Boolean = false

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val frameCallback: FrameTimingCallback = FrameTimingCallback()

    /**
     * collectSnapshot synchronizes on this map itself and empties it, together with errorTotal,
     * after each row that reports it.
     */
    val errorCodeCounts: HashMap<String, Int> = HashMap()

    @Volatile
    var errorTotal: Int = 0

    /** Yığın örnekleyicisinin saydığı çerçeve imzaları ([errorCodeCounts] ile aynı harita). */
    val sampleCounts: HashMap<String, Int> get() = errorCodeCounts

    val nativeBlockingMethods: Set<String> = setOf(
        "nativePollOnce",
        "epollWait",
        "park",
        "parkNanos",
        "sleep",
        "wait",
        "nativeWait",
        "native_dequeueOutputBuffer",
        "poll",
        "pollOnce",
        "awaitNanos",
        "transactNative",
        "transact",
        "read",
        "readBytes",
        "accept",
        "select",
        "nativePoll",
        "lockInterruptibly",
        "SSL_read",
        "readba_native",
        "recvmsg",
        "SSL_do_handshake"
    )

    fun collectSnapshot(servisi: TorvetroServisi, onceki: ProfileSample?): ProfileSample {
        val now: Long = System.currentTimeMillis()
        // Process-wide CPU ticks, user plus system.
        val cpuMs: Long = parseCpuTicks(File("/proc/self/stat").readText())
        val threads = HashMap<String, Long>()
        // listFiles returns null when the task directory can't be read, which leaves the thread
        // map empty. A thread that exits during the loop is skipped by runCatching.
        val threadDirs: Array<out File>? = File("/proc/self/task").listFiles()
        if (threadDirs != null) {
            for (dir in threadDirs) {
                runCatching {
                    // Thread name (at most 24 chars) plus thread id, so equal names stay apart
                    val name = File(dir, "comm").readText().trim().take(24) + "#" + dir.name
                    val ticks = parseCpuTicks(File(dir, "stat").readText())
                    threads.merge(name, ticks) { old, new -> old + new }
                }
            }
        }
        val writeBytes: Long = readProcIoCounter("write_bytes")
        val readBytes: Long = readProcIoCounter("read_bytes")
        val current = ProfileSample(now, cpuMs, threads, writeBytes, readBytes)
        val line: JSONObject = JSONObject().put("t", now)
        if (onceki != null) {
            // The wall gap is clamped to 1 ms so a repeated timestamp can't divide by zero.
            val dt: Long = (now - onceki.wallMs).coerceAtLeast(1L)
            // Each tick counts as 10 ms. For example, 50 ticks over a dt of 1000 ms gives 50 * 10
            // * 100 / 1000 = 50 percent. Several busy threads can push the value past 100.
            val cpuPercent = ((cpuMs - onceki.cpuTicks) * 10.0 * 100.0 / dt.toDouble()).toInt()
            line.put("cpuSurecYuzde", cpuPercent.coerceAtLeast(0))
            val previous = onceki.threadStats
            // A thread missing from the previous sample gets delta 0, so it stays out of the list
            // until the next row.
            val deltas = threads.map { (key, ticks) -> key to ticks - (previous[key] ?: ticks) }
            // Only threads that used CPU in the interval are listed, and at most the six busiest.
            val top = deltas.filter { it.second > 0L }.sortedByDescending { it.second }.take(6)
            val threadArray = JSONArray()
            for ((name, delta) in top) {
                // The #tid suffix is stripped for output, so two threads with the same name appear
                // as separate entries under that one name.
                val entry = JSONObject().put("ad", name.substringBefore('#'))
                val percent = (delta * 10.0 * 100.0 / dt.toDouble()).toInt()
                threadArray.put(entry.put("yuzde", percent.coerceAtLeast(0)))
            }
            line.put("isParcaciklari", threadArray)
            val var17: Long = current.writeBytes - onceki.writeBytes
            val var24: Long = 1024L
            // Byte deltas are divided by 1024 using integer division; for example, 3000 bytes
            // becomes 2 KB.
            line.put("yazKB", var17 / var24).put("okuKB", (current.readBytes - onceki.readBytes) / var24)
        }

        // Each vehicle field is written as JSON null when no reading snapshot exists.
        val snapshot = ReadingCache.snapshotView.value
        line.put("hiz", snapshot?.readValue("speed.getCurrentSpeed") ?: JSONObject.NULL)
            .put("vites", snapshot?.gearboxAutoMode()?.code ?: JSONObject.NULL)
            .put("sinyal", snapshot?.readValue("light.getTurnLightState") ?: JSONObject.NULL)
        line.put("kayit", DashcamManager.status.value.code)
            .put("nobet", ContentLocal.playbackState.value.code)
        val var35: Long = cameraFrames.getAndSet(0L)
        val var29: Long = cameraMaxIntervalMs.getAndSet(0L)
        line.put("kameraKare", var35).put("kameraEnUzunAralikMs", var29)
        line.put("zamanlayiciSapmaMs", timerDriftMs.getAndSet(0L))
            .put("anaIsGecikmeMs", mainLoopDelayMs.getAndSet(0L))
        line.put("yukKademe", LoadLevels.level)
            .put("yukOran", Math.round(LoadLevels.ratio * 100) / 100.0)
            .put("yukIsil", LoadLevels.thermal)
        line.put("uiGorunur", uiVisible)
            .put("uiKare", uiFrames.getAndSet(0L))
            .put("uiKareAsimi", uiFrameOverrun.getAndSet(0L))
            .put("uiEnUzunKareMs", uiLongestFrameMs.getAndSet(0L))
        // Collects the top 20 codes by count plus the total. The key kod is left out when nothing
        // was counted since the last row.
        val codes: JSONObject? = synchronized(errorCodeCounts) {
            if (errorTotal == 0) {
                null
            } else {
                val top = errorCodeCounts.entries.sortedByDescending { it.value }.take(20)
                val summary: JSONObject = JSONObject().put("toplam", errorTotal)
                val array = JSONArray()
                for (entry in top) {
                    array.put(JSONObject().put("f", entry.key).put("n", entry.value))
                }
                summary.put("en", array)
                errorCodeCounts.clear()
                errorTotal = 0
                summary
            }
        }

        if (codes != null) {
            line.put("kod", codes)
        }

        line.put("kodluKare", encodedFrames)
            .put("atlananKare", skippedFrames)
            .put("kuyrukBayt", queueBytes)
        val stages = JSONObject()
        // Every stage's counters are zeroed, but only stages with at least one call in the
        // interval are written. Nanosecond sums are shown as fractional milliseconds.
        for (stage in CameraStage.entries) {
            val timings = AdTimingStats.timings[stage.ordinal]
            val count = timings.count.getAndSet(0L)
            val wallNs = timings.wallNs.getAndSet(0L)
            val cpuNs = timings.cpuNs.getAndSet(0L)
            val maxNs = timings.maxNs.getAndSet(0L)
            val over34 = timings.over34Ms.getAndSet(0L)
            val over100 = timings.over100Ms.getAndSet(0L)
            if (count > 0L) {
                stages.put(
                    stage.name,
                    JSONObject().put("n", count).put("duvarMs", wallNs / 1e6).put("cpuMs", cpuNs / 1e6)
                        .put("maxMs", maxNs / 1e6).put("uzun34", over34).put("uzun100", over100)
                )
            }
        }
        line.put("kameraIslem", stages)
        // The memory, thermal, audio and load figures each sit in their own runCatching, so a
        // failing source drops only its own keys.
        runCatching {
            val info = ActivityManager.MemoryInfo()
            servisi.getSystemService(ActivityManager::class.java).getMemoryInfo(info)
            // availMem is in bytes; dividing by 1048576 gives MB.
            line.put("bellekBosMb", info.availMem / 1048576L).put("bellekDusuk", info.lowMemory)
        }
        // Resident memory in MB, taken from the kB value of the VmRSS line
        val rssMb: Long = runCatching {
            val rssLine = File("/proc/self/status").readLines().firstOrNull { it.startsWith("VmRSS:") }
            // All digits in the line are joined. For example, a VmRSS value of 204800 kB gives
            // 204800 / 1024 = 200 MB. A missing line yields 0.
            if (rssLine != null) rssLine.filter { it.isDigit() }.toLong() / 1024 else 0L
        }.getOrDefault(0L)
        line.put("rssMb", rssMb)
        runCatching {
            line.put("isilDurum", servisi.getSystemService(PowerManager::class.java).currentThermalStatus)
        }
        runCatching {
            line.put("sesModu", servisi.getSystemService(AudioManager::class.java).mode)
        }
        runCatching {
            val var31: String = File("/proc/loadavg").readText()
            // Takes the first field of loadavg, the one-minute load average.
            line.put("yuk1", var31.substringBefore(' ').toDouble())
        }
        appendToFile(line)
        // Returned so the caller can pass it back as onceki; without it, no rate fields are
        // written.
        return current
    }

    /**
     * Returns 0 when /proc/self/io can't be read, lacks the key, or holds a value that is not a
     * number.
     */
    fun readProcIoCounter(anahtar: String): Long {
        return runCatching {
            val line = File("/proc/self/io").readLines().firstOrNull { it.startsWith("$anahtar:") }
            line?.substringAfter(':')?.trim()?.toLong() ?: 0L
        }.getOrDefault(0L)
    }

    /**
     * Does nothing while monitoring is disabled. Otherwise the name is cut to 32 characters and
     * the detail to 60.
     */
    fun logEvent(ad: String, ayrinti: String) {
        if (!enabled) {
            return
        } else {
            appendToFile(
                JSONObject().put("t", System.currentTimeMillis())
                    .put("olay", ad.take(32))
                    .put(
                        "a",
                        ayrinti.take(60)
                    )
            )
        }
    }

    // Sum of utime and stime from a /proc stat line; fields are counted after the ") " that ends the name
    fun parseCpuTicks(stat: String): Long {
        val var2: Int = stat.lastIndexOf(')')
        if (var2 < 0) {
            return 0L
        } else {
            // Skips the ") " after the name, so index 0 is the state field.
            val rest: String = stat.substring(var2 + 2)
            val parts: List<String> = rest.split(' ')
            // Indexes 11 and 12 are stat fields 14 and 15, utime and stime; a missing or
            // non-numeric field counts as 0.
            val utime: Long = parts.getOrNull(11)?.toLongOrNull() ?: 0L
            val stime: Long = parts.getOrNull(12)?.toLongOrNull() ?: 0L
            return utime + stime
        }
    }

    fun appendToFile(row: JSONObject) {
        // With no directory set, the row is dropped without notice.
        val dir: File = logDir ?: return
        synchronized(fileLock) {
            runCatching {
                val f = File(dir, "performans.jsonl")
                // Above 3,000,000 bytes, the current file replaces the single .eski backup and
                // writing continues in a fresh file, so only one older file is kept.
                if (f.length() > 3000000L) {
                    val old = File(dir, "performans.jsonl.eski")
                    old.delete()
                    f.renameTo(old)
                }
                // An I/O exception while writing is swallowed by runCatching, and the row is lost.
                f.appendText("$row\n")
            }
        }
    }
}
