/*
 * Collects frame samples into a per-window FrameStats and, about once a minute, turns them and a
 * snapshot of device readings into a JSON report. ornekKaydet and yukNedenKaydet add to metrics.
 * Once 60 s have passed, rapor swaps metrics for a fresh instance and packages the old one with
 * paketKur. cihaziSor adds CPU, load, memory, battery, thermal and clock readings, and keeps a CPU
 * baseline between calls. The recording methods and rapor lock the same object, so no sample lands
 * in a FrameStats after it has been swapped out.
 */
package app.recording

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import app.nobet.FrameStats
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DeviceHealthSampler {
    /**
     * 0 means no window has been opened yet; the first call to rapor sets it.
     */
    private var lastWindowStart = 0L
    /**
     * CPU time and wall time of the previous cihaziSor call, used as the baseline for uygCpu.
     */
    private var lastSampleCpuTime = 0L
    private var lastSampleRealtime = 0L

    var metrics = FrameStats()

    /**
     * Each optional reading runs in its own runCatching, so a failing probe only leaves its key
     * out.
     */
    @Throws(JSONException::class)
    fun cihaziSor(context: Context): JSONObject {
        val jSONObjectPut = JSONObject().put("cekirdek", Runtime.getRuntime().availableProcessors())
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val jElapsedRealtime = SystemClock.elapsedRealtime()
        val previousRealtime = lastSampleRealtime
        // There is no uygCpu on the first call or when the clock has not advanced. For example,
        // 300 ms of CPU over 1000 ms of wall time gives 30.
        if (previousRealtime > 0 && jElapsedRealtime > previousRealtime) {
            val previousCpuTime = lastSampleCpuTime
            if (elapsedCpuTime >= previousCpuTime) {
                // App CPU time as a percentage of wall time since the previous sample
                jSONObjectPut.put(
                    "uygCpu",
                    ((elapsedCpuTime - previousCpuTime) * 100 / (jElapsedRealtime - previousRealtime)).toInt()
                )
            }
        }
        // Updated on every call, including calls whose result rapor discards, so the next
        // percentage covers only the time since this call.
        lastSampleCpuTime = elapsedCpuTime
        lastSampleRealtime = jElapsedRealtime
        val load = runCatching {
            val text = File("/proc/loadavg").readText(Charsets.UTF_8)
            // Takes the first space-separated field, or the whole text if there is no space.
            text.substringBefore(' ', text).toDouble()
        }.getOrNull()
        if (load != null) {
            // Only plausible one-minute load averages are reported
            if (!load.isInfinite() && !load.isNaN() && 0.0 <= load && load <= 64.0) {
                // Rounded to two decimals, so 1.234 becomes 1.23.
                jSONObjectPut.put("yuk1", Math.round(load * 100) / 100.0)
            }
        }
        runCatching {
            val memoryInfo = ActivityManager.MemoryInfo()
            context.getSystemService(ActivityManager::class.java)!!.getMemoryInfo(memoryInfo)
            // Bytes become MiB by integer division, so 3221225472 becomes 3072.
            jSONObjectPut.put("bellekBosMb", (memoryInfo.availMem / 1048576L).toInt()).put("bellekDusuk", memoryInfo.lowMemory)
        }
        runCatching {
            // With a null receiver, the call returns the current sticky battery intent without
            // registering anything.
            val intentRegisterReceiver = context.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            val intExtra = intentRegisterReceiver?.getIntExtra("temperature", Int.MIN_VALUE) ?: Int.MIN_VALUE
            // Battery temperature comes in tenths of a degree; missing or implausible values are skipped
            if (intExtra != Int.MIN_VALUE && intExtra != 0 && -400 <= intExtra && intExtra < 1501) {
                jSONObjectPut.put("sicaklikC", intExtra / 10.0)
            }
        }
        runCatching {
            jSONObjectPut.put("termal", context.getSystemService(PowerManager::class.java)!!.currentThermalStatus)
        }
        runCatching {
            val iAvailableProcessors = Runtime.getRuntime().availableProcessors()
            var j3 = 0L
            for (i2 in 0 until iAvailableProcessors) {
                val file = File("/sys/devices/system/cpu/cpu$i2/cpufreq/scaling_cur_freq")
                if (file.canRead()) {
                    // A value that does not parse aborts the whole loop, so cpuMhz is omitted even
                    // if other cores were already read.
                    j3 = Math.max(j3, file.readText(Charsets.UTF_8).trim().toLong())
                }
            }
            if (j3 > 0) {
                // The highest current frequency over all cores is converted from sysfs kHz to MHz,
                // so 1804800 gives 1804.
                jSONObjectPut.put("cpuMhz", (j3 / 1000).toInt())
            }
        }
        return jSONObjectPut
    }

    /**
     * Returns null only when kare is empty, yukBekleme is 0 and durum is 0. Otherwise an empty
     * list yields JSONObject.NULL for its statistics.
     */
    @Throws(JSONException::class)
    fun paketKur(w: FrameStats): JSONObject? {
        val arrayList = w.kare
        if (arrayList.isEmpty() && w.yukBekleme == 0 && w.durum == 0) {
            return null
        }
        val jSONObjectPut = JSONObject().put("kare", arrayList.size)
        val jSONObjectPut2 = jSONObjectPut.put("medyanMs", percentile(50, arrayList) ?: JSONObject.NULL)
        val jSONObjectPut3 = jSONObjectPut2.put("p95Ms", percentile(95, arrayList) ?: JSONObject.NULL)
        val jSONObjectPut4 = jSONObjectPut3.put("enBuyukMs", arrayList.maxOrNull() ?: JSONObject.NULL)
        val arrayList2 = w.gpuKare
        val jSONObjectPut5 = jSONObjectPut4.put("kirpikKare", arrayList2.size)
        val jSONObjectPut6 = jSONObjectPut5.put("kirpikMedyanMs", percentile(50, arrayList2) ?: JSONObject.NULL)
            .put("kirpikAtlanan", w.gpuAtlanan).put("dolduranAtilan", w.dolduranAtilan).put("yukBekleme", w.yukBekleme)
        val jSONObjectPut7 = jSONObjectPut6.put("sonYukNedeni", w.sonYukNedeni ?: JSONObject.NULL).put("hareketKare", w.durum)
        // Each cerceveSuresi value is capped at 2000000000 before it goes into the array.
        val arrayList3 = w.cerceveSuresi.map { it.coerceAtMost(2000000000L) }
        return jSONObjectPut7.put("ceyrekPx", JSONArray(arrayList3))
    }

    /**
     * Works on a sorted copy, so the caller's list is left unchanged. Returns null for an empty
     * list.
     */
    fun percentile(p: Int, degerler: ArrayList<Long>): Long? {
        if (degerler.isEmpty()) {
            return null
        }
        val listV0 = degerler.sorted()
        // Nearest-rank percentile
        val rank = Math.ceil(p.coerceIn(0, 100) / 100.0 * listV0.size).toInt().coerceIn(1, listV0.size)
        // For example, p 95 over 10 values gives rank ceil(9.5) = 10, the largest value. p 50 over
        // 4 values gives rank 2. p 0 is raised to rank 1, the smallest value.
        return listV0[rank - 1]
    }

    /**
     * Returns a report at most once per 60 s of elapsed time and null otherwise. u goes into
     * zamanMs unchanged.
     */
    @Synchronized
    @Throws(JSONException::class)
    fun rapor(c: Context, u: Long): JSONObject? {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val j = lastWindowStart
        if (j == 0L) {
            // First call only opens the window and primes the CPU sample
            lastWindowStart = elapsedRealtime
            cihaziSor(c)
            return null
        }
        val j2 = elapsedRealtime - j
        // Before 60 s have passed, the current metrics keep accumulating.
        if (j2 < 60000L) {
            return null
        }
        val w = metrics
        // The window restarts here even when the package turns out empty, so empty windows are
        // dropped rather than merged into the next one.
        metrics = FrameStats()
        lastWindowStart = elapsedRealtime
        val jSONObjectPaketKur = paketKur(w)
        if (jSONObjectPaketKur == null) {
            // Still sampled so that the CPU baseline starts with the new window.
            cihaziSor(c)
            return null
        }
        // pencereSn truncates, so 61500 ms gives 61. cihaziSor runs last, so its uygCpu spans the
        // time since the previous call.
        return JSONObject().put("surum", 1).put("zamanMs", u).put("pencereSn", (j2 / 1000).toInt())
            .put("nobet", jSONObjectPaketKur).put("cihaz", cihaziSor(c))
    }

    /**
     * A negative olanWorker drops the whole sample, bellek included. Each list holds at most 120
     * values per window, and extra values are discarded.
     */
    @Synchronized
    fun ornekKaydet(olanWorker: Long, bellek: Long?) {
        if (olanWorker < 0) {
            return
        }
        if (metrics.kare.size < 120) {
            metrics.kare.add(olanWorker)
        }
        // A null or negative bellek only skips gpuKare; the kare sample is still kept.
        if (bellek != null && bellek >= 0 && metrics.gpuKare.size < 120) {
            metrics.gpuKare.add(bellek)
        }
    }

    /**
     * Counts every call but keeps only the latest reason, cut to 16 characters.
     */
    @Synchronized
    fun yukNedenKaydet(neden: String) {
        val w = metrics
        w.yukBekleme++
        w.sonYukNedeni = neden.take(16)
    }
}
