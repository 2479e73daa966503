package app.recording

import android.os.SystemClock
import app.dashboard.ThrottleState
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

internal object TelemetryLogger {

    @JvmField
    val instance: TelemetryLogger = this

    @Volatile
    var logDir: File? = null

    @Volatile
    private var lastEventType = ""

    @Volatile
    private var lastEventTimeMs = 0L

    @Volatile
    private var lastDetail = ""

    @Volatile
    private var lastSummaryKey = ""

    @Volatile
    private var lastSummaryMs = 0L

    @Volatile
    private var lastFlowMs = 0L

    private val flowLock = ThrottleState()

    /** The flow statistics' lock; its lastEmitMs marks the last video frame (-1: none yet, set at a segment's start). */
    val flowClock: ThrottleState get() = flowLock

    /** ThrottleState.lock holds the hourly flow buckets in the ArrayDeque its no-argument constructor makes; Java types the field Object. */
    private inline fun Any.forEach(action: (Any?) -> Unit) = (this as Iterable<*>).forEach(action)

    /** Keeps map iteration in this object on the entries (the Any overload above is for the bucket deque only). */
    private inline fun <K, V> Map<K, V>.forEach(action: (Map.Entry<K, V>) -> Unit) { for (entry in this) action(entry) }

    fun buildSummary(nowMs: Long): JSONObject? {
        var stops = 0
        var longest = 0L
        var frames = 0L
        var out = 0L
        var avgFps: Double? = null
        synchronized(flowLock) {
            // Only the hourly buckets of the last 24 hours count.
            val cutoff = Math.floorDiv(nowMs, 3_600_000L) - 24
            flowLock.lock.forEach { mark ->
                val e = mark as StreamAlert
                if (e.createdAtMs > cutoff) {
                    stops += e.count
                    longest = max(longest, e.offsetMs)
                    frames += e.lastSeenMs
                    out += e.lastEmittedMs
                }
            }
            // Rounded to one decimal by scaling by ten. For example, 300 frames with out at
            // 10,000,000 gives 300e6 / 1e7 = 30.0.
            if (out > 0L) avgFps = Math.round(frames * 1e6 / out * 10) / 10.0
        }
        // Null means no frames in the window, so callers leave the flow summary out.
        if (frames <= 0L) return null
        val o = JSONObject()
            .put("duraksama24s", stops).put("enBuyukAralikMs", longest)
            .put("kare24s", Limits.atMost(frames, 1_000_000_000L))
        avgFps?.let { o.put("ortFps", it) }
        return o
    }

    fun recordPause(gapCount: Int, gapTotalMs: Long, gapLongestMs: Long) {
        val now = SystemClock.elapsedRealtime()
        val payload: JSONObject
        val kind: String
        if (gapCount > 0) {
            kind = "duraksama"
            payload = JSONObject()
                .put("sureMs", gapTotalMs)
                .put("bosluk", gapCount)
                .put("enBuyukMs", gapLongestMs)
        } else {
            // Flow summaries without gaps are written at most every 10 minutes of elapsed time.
            // The slot is used up even when buildSummary returns null.
            if (now - lastFlowMs < 600_000) return
            lastFlowMs = now
            kind = "akis"
            payload = buildSummary(System.currentTimeMillis()) ?: return
        }
        writeEntry(kind, payload, impact = false)
    }

    private val counters = linkedMapOf(
        "parca" to AtomicLong(),
        "parcaSessiz" to AtomicLong(),
        "muxerHata" to AtomicLong(),
        "sesKoptu" to AtomicLong(),
        "sesAcilamadi" to AtomicLong(),
        "oturumHata" to AtomicLong(),
        "oturum" to AtomicLong()
    )

    fun buildReport(nowMs: Long): JSONObject? {
        val now = SystemClock.elapsedRealtime()
        // At most one report a minute. lastSummaryMs moves only when a report is built, so
        // unchanged keys are checked again on every call.
        if (now - lastSummaryMs < 60_000) return null
        val flow = buildSummary(nowMs)
        fun stamp(): String {
            if (flow == null) return ""
            val stops = flow.optInt("duraksama24s")
            // Longest gaps of 250 ms or less count as 0 in the key, so small gaps alone don't make
            // a new report.
            val longestGap = flow.optLong("enBuyukAralikMs").takeIf { it > 250 }
            return "$stops/${longestGap ?: 0}"
        }
        // Skip the report while nothing changed since the last one.
        val key = counters.values.joinToString(",") { it.toString() }.plus("|").plus(stamp())
        if (key == lastSummaryKey) return null
        lastSummaryMs = now
        lastSummaryKey = key
        val counts = JSONObject()
        // Each counter is capped at one billion before being reported.
        counters.forEach { (name, counter) -> counts.put(name, Limits.atMost(counter.get(), 1_000_000_000L)) }
        val o = JSONObject().put("surum", 1).put("zamanMs", nowMs).put("sayac", counts)
        if (lastEventType.isNotEmpty()) {
            o.put("son", JSONObject().put("tur", lastEventType).put("ms", lastEventTimeMs).put("ayrinti", lastDetail))
        }
        if (flow != null) o.put("akis", flow)
        return o
    }

    fun reportScreen(item: String) {
        reportScreenWarning(JSONObject(), item)
    }

    fun incrementCounter(name: String) {
        counters[name]?.incrementAndGet()
    }

    fun reportScreenWarning(ayrinti: JSONObject, sonuc: String) {
        // Keeps the first two ':' parts joined by '-', then only letters and '-', at most 24
        // characters. For example, "atlandi:gece:12" becomes "atlandi-gece".
        val stamp = sonuc.split(':')
            .take(2)
            .joinToString("-")
        var clock = stamp
            .filter { it.isLetter() || it == '-' }
            .take(24)
        // Warning for "hata" prefixes and the three listed outcomes; everything else is
        // informational.
        val sev = if (clock.startsWith("hata") || clock == "yardimciBasarisiz" || clock == "yardimciYok" || clock == "gorulmedi") "uyari" else "bilgi"
        val detail: String?
        when (clock) {
            "gorulmedi", "goruldu" -> {
                detail = ayrinti.optString("gorunum").take(160)
                    .ifEmpty { null }
            }
            "yardimciBasarisiz" -> {
                detail = listOf(
                    ayrinti.optString("hata").take(60).ifEmpty { ayrinti.optString("asama") },
                    ayrinti.optString("adim")
                ).filter { it.isNotEmpty() }.joinToString(" adim=")
            }
            else -> {
                detail = listOf(
                    ayrinti.optString("kip"),
                    ayrinti.optString("adim").let { if (it.isEmpty()) "" else "adim=$it" },
                    ayrinti.optString("am").let { if (it.isEmpty()) "" else "am=$it" },
                    ayrinti.optString("adimHata").let { if (it.isEmpty()) "" else "ah=" + it.take(60) }
                ).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { null }
            }
        }
        // An upload failure is swallowed so the local journal entry is still written.
        runCatching {
            RecognitionUploader.postEvent("nobet.ekranUyari", "nobet", sev, hash = clock, zarfMesaj = detail, pin = if (clock.startsWith("atlandi")) {
                    300_000L
                } else {
                    60_000L
                })
        }
        // put adds sonuc to the caller's own object and returns it.
        val stored = ayrinti
            .put("sonuc", sonuc.take(80))
        writeEntry(
            type = "ekranUyarisi",
            payload = stored,
            impact = true
        )
    }

    fun recordPartCompleted(durationMs: Long, frameCount: Long, ticked: Boolean, byteStart: Long, audioLive: Boolean, audioRejectReason: String, behind: Long?) {
        // Nothing is counted without live audio. Ticked parts are only counted; silent ones are
        // also journaled.
        if (!audioLive) return
        incrementCounter(if (ticked) "parca" else "parcaSessiz")
        if (ticked) return
        val payload = JSONObject()
            .put("sureMs", durationMs)
            .put("kare", frameCount)
            .put("bayt", byteStart)
        if (audioRejectReason.isNotEmpty()) payload.put("neden", audioRejectReason.take(12))
        if (behind != null) payload.put("gerideMs", behind / 1000)
        writeEntry(
            type = "parcaSessiz",
            payload = payload,
            impact = true
        )
    }

    fun recordAudioOpenFailure(retryMs: Long, neden: String, attempt: Int) {
        incrementCounter("sesAcilamadi")
        val payload = JSONObject()
            .put("neden", neden.take(60))
            .put("ardisik", attempt)
            .put("yenidenMs", retryMs)
        writeEntry(
            type = "sesAcilamadi",
            payload = payload,
            impact = true
        )
    }

    /**
     * Synchronized so rotation and append from several threads don't interleave.
     */
    @Synchronized
    fun writeEntry(type: String, payload: JSONObject, impact: Boolean) {
        val ms = System.currentTimeMillis()
        // Only impact entries become the last event shown in buildReport.
        if (impact) {
            lastEventType = type
            lastEventTimeMs = ms
            lastDetail = payload.toString().take(80)
        }
        // Without logDir nothing is written to disk, but the last event above is still kept.
        val dir = logDir ?: return
        runCatching {
            val diary = File(dir, "kayit.jsonl")
            // Keep one rotated copy once the log grows past about 400 KB.
            if (diary.length() > 400_000L) {
                // The old copy is deleted first so the rename has no existing target.
                File(dir, "kayit.jsonl.1").delete()
                diary.renameTo(File(dir, "kayit.jsonl.1"))
            }
            val entry = JSONObject()
                .put("t", ms)
                .put("up", SystemClock.elapsedRealtime() / 1000)
                .put("o", type)
                .put("d", payload)
            // Failures while reading the car values don't stop the entry being appended, with
            // whatever fields were set.
            runCatching {
                val car = ReadingCache.snapshotView.value
                entry
                    .put("hiz", car?.readValue("speed.getCurrentSpeed") ?: JSONObject.NULL)
                    .put("vites", car?.gearboxAutoMode()?.gear ?: JSONObject.NULL)
                    .put("guc", car?.readValue("bodywork.getPowerLevel") ?: JSONObject.NULL)
            }
            diary.appendText(entry.toString() + "\n")
        }
    }
}
