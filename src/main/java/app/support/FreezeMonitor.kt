package app.support

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.Window
import app.diagnostics.AuxStatus
import app.recording.CameraReport
import app.recording.DashcamManager
import app.recording.MetricsHub
import app.recording.SentryWatch
import app.stack.toFrameList
import app.stack.toLogLines
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import app.torvetro.arac.servis.TorvetroUygulamasi
import render.LoadLevels
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

/** Uygulama akıcılığını izler: kare sayaçları, dakikalık metrikler, takılma ve ana iş parçacığı donma raporları. */
internal object FreezeMonitor {

    var tickCount = 0
    @Volatile var freezeMark = 0L
    @Volatile var watchdogSentAt = 0L
    @Volatile var watchdogSeenAt = 0L
    var lastFreezeMark = 0L
    var lastSampleAt = 0L
    @Volatile var reporting = false
    @Volatile var lastDialTouchAt = 0L
    @Volatile var visibleScreens = 0
    @Volatile var started = false
    var handler: Handler? = null
    @Volatile var lastFrameAt = 0L
    @Volatile var lastTouchAt = 0L
    var lastTickAt = 0L
    var slowStreak = 0
    var frozenStreak = 0

    val uiFrameJank = AtomicLong()
    val uiSlow = AtomicLong()
    val uiVerySlow = AtomicLong()
    val uiFrozen = AtomicLong()
    val mainLate = AtomicLong()
    val mainVeryLate = AtomicLong()
    val mainFrozen = AtomicLong()
    val drawSquare = AtomicLong()
    val drawStuck = AtomicLong()

    val dialSquare = AtomicLong()
    val dialLate = AtomicLong()
    val dialSlow = AtomicLong()

    val uiTouch = AtomicLong()
    val uiTouchSlow = AtomicLong()

    /** Son dokunuşun yanıt penceresi (intendedVsync, ns); 0 = pencere yok. */
    @Volatile var pendingStartAt = 0L
    @Volatile var pendingEndAt = 0L

    /** Saniyelik dokunuş penceresi: tüm kareler, takılan kareler, dokunuş kareleri ve takılan karelerin aşama toplamları (ms). */
    @Volatile var lastChecked = 0L
    var minFps = 0
    var maxFps = 0
    var maxFrames = 0
    val spareCounters = LongArray(5)

    val extraCounters = Array(5) { AtomicLong() }

    val flags = ConcurrentHashMap<String, Boolean>()

    val extraBaseline = LongArray(5)
    val threadCache by lazy { ThreadLocal.withInitial { ByteArray(8192) } }
    /**
     * Starts far below any clock reading, so the first gap check passes without the subtraction
     * overflowing.
     */
    var lastStackDumpAt = -4_611_686_018_427_387_904L

    val ticker = LagMonitorTick()

    /** Kamera bu durumlardayken "kayit" etiketi eklenir. */
    val recordingStates = setOf("kaydediyor", "basliyor")

    val baseCounters = LongArray(19)
    var lastCounters = LongArray(19)
    var previousThreadStats: Map<String, Long> = emptyMap()
    var lastProcTicks = -1L
    var lastStuckReportAt = -4_611_686_018_427_387_904L

    /** Sayaç metrik adları; snapshotCounters() sırasıyla aynı. */
    val counterNames: Array<String> = arrayOf(
        "ui.kare", "ui.yavas", "ui.cokyavas", "ui.donuk", "ana.gec", "ana.cokgec", "ana.donma",
        "cizici.kare", "cizici.takilma", "kadran.kare", "kadran.gec", "kadran.yavas", "ui.dokunus",
        "ui.dokunusyavas",
    ) + List(5) { "ui.a." + ProfileReport.extraLabels[it] }

    @Volatile var lastStuckThreads: List<String> = emptyList()
    var lastReportedAt = -4_611_686_018_427_387_904L

    fun setFlag(ad: String, on: Boolean) {
        // Turning a flag off removes its key, so the keys are exactly the active flags.
        if (on) flags[ad] = true else flags.remove(ad)
    }

    /** Etkin durum etiketleri: bayraklar (sondaki rakamlar atılır, tekilleşir, sıralanır), kadran, kayıt ve nöbet. */
    fun activeStates(): MutableList<String> {
        // Trailing digits are dropped, so numbered flags of one kind collapse into a single label.
        val base = flags.keys.map { it.trimEnd(Char::isDigit) }
        val list = base.distinct().sorted().toMutableList()
        // The dial counts as active for 15 s after its last touch.
        if (SystemClock.elapsedRealtime() - lastDialTouchAt < 15000L) list.add("kadran")
        // A failing status lookup only drops the label.
        try { if (DashcamManager.status.value.code in recordingStates) list.add("kayit") } catch (_: Throwable) {}
        try { if (SentryWatch.state.value.status == "izliyor") list.add("nobet") } catch (_: Throwable) {}
        return list
    }

    fun activeStatesText(): String = activeStates().joinToString(",").ifEmpty { "-" }

    fun start(uygulamasi: TorvetroUygulamasi) {
        // Later calls do nothing, so only one sampling thread and one lifecycle registration are
        // created.
        if (started) return
        started = true
        val ht = HandlerThread("TorvetroAkicilik", android.os.Process.THREAD_PRIORITY_BACKGROUND).also { it.start() }
        val h = Handler(ht.looper)
        handler = h
        val perWindow = HashMap<Window, Window.OnFrameMetricsAvailableListener>()
        uygulamasi.registerActivityLifecycleCallbacks(FrameMetricsRegistrar(perWindow, h))
        // The first measurement runs 1 s after start.
        h.postDelayed(ticker, 1000L)
    }

    /** Ekran görünürse ya da son 2 dakikada güç seviyesi sıfırdan büyük okunduysa araç kullanımda sayılır. */
    fun isMoving(): Boolean {
        if (visibleScreens > 0) return true
        val s = ReadingCache.snapshotView.value ?: return false
        val v = s.readValue("bodywork.getPowerLevel")?.let { it.toDouble() } ?: return false
        val t = s.measureTimes["bodywork.getPowerLevel"] ?: return false
        // A negative age, meaning the timestamp is in the future, fails the range check and counts
        // as not in use.
        return v > 0 && System.currentTimeMillis() - t in 0..120_000
    }

    /** Ana iş parçacığı donmasında yığını raporlar; aynı donma bir kez, en çok 5 dakikada bir. */
    fun reportStack(sn: Long) {
        // freezeMark is read once per call. lastFreezeMark is updated before the 5-minute check,
        // so a freeze skipped by that check is never reported later.
        if (lastFreezeMark == freezeMark) return
        lastFreezeMark = freezeMark
        val now = SystemClock.elapsedRealtime()
        if (now - lastStackDumpAt < 300_000L) return
        lastStackDumpAt = now
        // If the main thread's stack cannot be read, nothing is sent, but the 5-minute slot is
        // still used up.
        val st: Array<StackTraceElement> = runCatching { Looper.getMainLooper().thread.stackTrace }.getOrNull() ?: return
        RecognitionUploader.postEvent("akicilik.donma", "uygulama", "uyari", hash = "ana", zarfMesaj = "ms>=$sn etkin=${activeStatesText()}")
        st.toFrameList().toLogLines().forEachIndexed { i, line ->
            RecognitionUploader.postEvent("akicilik.donmaYigin", "uygulama", "uyari", hash = "p${i + 1}", zarfMesaj = line)
        }
    }

    fun tryAcquireReport(nowMs: Long): Boolean {
        synchronized(this) {
            // The check and the claim happen under one lock, so two callers cannot both pass. A
            // running sample or a report within the last 4 minutes blocks the call.
            val jam = reporting || nowMs - lastReportedAt < 4 * 60_000L
            if (jam) return false
            lastReportedAt = nowMs
        }
        return true
    }

    fun describeVehicle(): String {
        val s = ReadingCache.snapshotView.value ?: return "?"
        val power = s.readValue("bodywork.getPowerLevel")?.toInt()?.toString() ?: "?"
        // A speed above 3 counts as moving.
        val hiz = (s.readValue("speed.getCurrentSpeed"))?.let { if (it > 3) "gidiyor" else "duruyor" } ?: "?"
        return buildString {
            append("g").append(power).append("/").append(hiz).append("/").append(s.gearboxAutoMode()?.label ?: "?")
        }
    }

    /** Adı verilen iş parçacıklarını bulur ve ana iş parçacığıyla birlikte 25 kez yığın örneklemeyi başlatır. */
    fun dumpThreads(neden: String, hedefIsimler: List<String>) {
        val h = handler
        if (h == null || reporting) return
        val ana = Looper.getMainLooper().thread
        val hedef: List<Thread> = runCatching {
            var g: ThreadGroup? = Thread.currentThread().threadGroup
            // Climbs to the root group, so enumeration also sees threads outside this thread's
            // group.
            while (g?.parent != null) g = g.parent
            val tumu = g?.let { kok ->
                val buf = arrayOfNulls<Thread>(kok.activeCount() * 2 + 16)
                val n = kok.enumerate(buf, true)
                buf.take(n).filterNotNull()
            } ?: emptyList()
            // Only the first 15 characters of each name are compared, to match thread names read
            // from /proc, which hold at most 15 characters.
            tumu.filter { x ->
                x != ana && hedefIsimler.any { procAdi -> ProfileReport.normalizeName(x.name.take(15)) == procAdi }
            }
        }.getOrDefault(emptyList())
        // Set before posting, so later calls return early at the reporting check above.
        reporting = true
        val anaOrnekler = ArrayList<List<StackTraceElement>>()
        val arkaOrnekler = ArrayList<List<StackTraceElement>>()
        val isimler = HashMap<List<StackTraceElement>, String>()
        val kalan = Ref.IntRef()
        // The sample count matches the "/25" printed in logSamples.
        kalan.element = 25
        h.post(ThreadSampler(hedef, arkaOrnekler, isimler, kalan, h, ana, anaOrnekler, neden))
    }

    /** Ana ve arka plan yığın örneklerini gruplayıp özetler; arka plan grupları ilk 3 çerçeveye göre iş parçacığı adıyla etiketlenir. */
    fun logSamples(
        few: ArrayList<List<StackTraceElement>>,
        many: ArrayList<List<StackTraceElement>>,
        sur: HashMap<List<StackTraceElement>, String>,
        neden: String,
    ) {
        val nehdeJson = ProfileReport.groupStacks(few)
        val data = ProfileReport.groupStacks(many)
        RecognitionUploader.postEvent("akicilik.ornek", "uygulama", "uyari", hash = neden, zarfMesaj = "ana=${few.size}/25 ${nehdeJson.mapIndexed { i, g -> "a${i + 1}=${g.first}" }.joinToString(" ")} arka=${many.size} ${data.mapIndexed { i, g -> "b${i + 1}=${g.first}@${sur[g.second.take(3)] ?: "?"}" }.joinToString(" ")}")
        logStacks("a", nehdeJson)
        logStacks("b", data)
    }

    fun logStacks(ön: String, groups: ArrayList<Pair<Int, List<StackTraceElement>>>) {
        groups.forEachIndexed { i, group ->
            group.second.toLogLines().take(2).forEachIndexed { k, s ->
                RecognitionUploader.postEvent("akicilik.ornekYigin", "uygulama", "uyari", hash = "$ön${i + 1}-p${k + 1}", zarfMesaj = s)
            }
        }
    }

    /** 19 sayacın anlık değerleri: 14 kare/dokunuş sayacı ve 5 ek sayaç. */
    fun snapshotCounters(): LongArray = longArrayOf(
        uiFrameJank.get(), uiSlow.get(), uiVerySlow.get(), uiFrozen.get(),
        mainLate.get(), mainVeryLate.get(), mainFrozen.get(),
        drawSquare.get(), drawStuck.get(),
        dialSquare.get(), dialLate.get(), dialSlow.get(),
        uiTouch.get(), uiTouchSlow.get(),
        extraCounters[0].get(), extraCounters[1].get(), extraCounters[2].get(), extraCounters[3].get(),
        extraCounters[4].get(),
    )

    /** /proc/self/task altındaki her iş parçacığı için "ad#tid" -> CPU tikleri. */
    fun threadCpuTicks(): HashMap<String, Long> {
        val map = HashMap<String, Long>()
        val files = File("/proc/self/task").listFiles()
        if (files != null) {
            for (file in files) {
                try {
                    val stat = File(file, "stat").readText()
                    // Takes the text between the first '(' and the last ')', because a thread name
                    // may itself contain parentheses or spaces. The tid suffix keeps threads with
                    // the same name apart.
                    val name = stat.substring(stat.indexOf('(') + 1, stat.lastIndexOf(')'))
                    map["$name#${file.name}"] = ProfileReport.parseStatTimes(stat)
                } catch (_: Throwable) {}
            }
        }
        return map
    }

    /** Periyodik ölçüm: sayaç farkları ve yük/ısı/bellek ölçüleri; en az 60 sn'lik pencerede takılma veya yüksek CPU raporu. */
    @Synchronized
    fun tick() {
        // Ticks that arrive before start() do nothing.
        if (!started) return
        val counters = snapshotCounters()
        // Indexes 0..18 must match both counterNames and the order in snapshotCounters().
        for (i in 0 until 19) {
            val delta = counters[i] - baseCounters[i]
            if (delta > 0L) {
                val ad = counterNames[i]
                try { MetricsHub.recorder?.add(delta, ad) } catch (_: Exception) {}
            }
            // baseCounters feeds per-tick metric deltas. lastCounters is separate and only moves
            // when a full window closes.
            baseCounters[i] = counters[i]
        }
        if (visibleScreens > 0) {
            try { MetricsHub.recorder?.increment("ui.gorunurDk") } catch (_: Exception) {}
        }
        for (state in activeStates()) {
            val ad = "$state.dk"
            try { MetricsHub.recorder?.increment(ad) } catch (_: Exception) {}
        }
        val level = LoadLevels.level
        val thermal = LoadLevels.thermal
        try { MetricsHub.recorder?.gauge("yuk.kademe", level.toDouble()) } catch (_: Exception) {}
        try { MetricsHub.recorder?.gauge("isil", thermal.toDouble()) } catch (_: Exception) {}

        // The first field of /proc/loadavg is the 1-minute load average.
        val cpuLoad = runCatching { File("/proc/loadavg").readText().substringBefore(' ').toDouble() }.getOrNull()
        if (cpuLoad != null) {
            try { MetricsHub.recorder?.gauge("cpu.yuk", cpuLoad) } catch (_: Exception) {}
        }

        val rssMb = runCatching {
            File("/proc/self/status").bufferedReader().use { reader ->
                reader.lineSequence().firstOrNull { it.startsWith("VmRSS:") }
            }?.let { line -> line.filter { it.isDigit() }.toLong() / 1024 }
        }.getOrNull()
        if (rssMb != null) {
            try { MetricsHub.recorder?.gauge("bellek.rssMb", rssMb.toDouble()) } catch (_: Exception) {}
        }

        val procTicks = runCatching { ProfileReport.parseStatTimes(File("/proc/self/stat").readText()) }.getOrDefault(-1L)
        val nowMs = SystemClock.elapsedRealtime()
        val prev = lastSampleAt
        // The first sample only sets the window baselines and reports nothing.
        if (prev == 0L) {
            lastSampleAt = nowMs
            lastCounters = counters
            lastProcTicks = procTicks
            return
        }
        val span = nowMs - prev
        // Returns without moving lastSampleAt, so short ticks add up into one window of at least
        // 60 s.
        if (span < 60_000L) return
        val prevTicks = lastProcTicks
        // The tick delta is scaled to ticks per second. For example, 6000 ticks over 60_000 ms
        // gives 100, and cpuHigh needs more than that. The value is -1 when either stat read
        // failed.
        val appCpu = if (prevTicks >= 0L && procTicks >= 0L) ((procTicks - prevTicks) * 1000 / span).toInt() else -1
        if (appCpu >= 0) {
            try { MetricsHub.recorder?.gauge("uyg.cpu", appCpu.toDouble()) } catch (_: Exception) {}
        }
        val diffs = LongArray(19) { counters[it] - lastCounters[it] }
        val stats = WindowStats(
            diffs[0], diffs[1], diffs[2], diffs[3], diffs[4], diffs[5], diffs[6], diffs[7], diffs[8], diffs[9],
            diffs[10], diffs[11], diffs[12], diffs[13],
        )
        val reason = ProfileReport.jankReason(stats)
        val cpuHigh = appCpu > 100
        // İş parçacığı tikleri yalnız gerektiğinde okunur
        val threadTicks: Map<String, Long> = if (reason == null && !isMoving() && !cpuHigh) emptyMap() else threadCpuTicks()

        // The 10-minute gap is shared with the CPU branch, because both set lastStuckReportAt. The
        // 4-minute stack-sampling gap in tryAcquireReport is checked separately.
        if (reason != null && nowMs - lastStuckReportAt >= 600_000L && previousThreadStats.isNotEmpty()) {
            lastStuckReportAt = nowMs
            RecognitionUploader.postEvent("akicilik.takilma", "uygulama", "uyari", hash = reason, zarfMesaj = "ui=${stats.uiFrames}/${stats.uiSlowFrames}/${stats.uiVerySlowFrames}/${stats.uiFrozenFrames}" +
                    " ana=${stats.mainLateFrames}/${stats.mainVeryLateFrames}/${stats.mainFrozenFrames}" +
                    " cz=${stats.drawFrames}/${stats.drawStutters}" +
                    " kd=${stats.dialFrames}/${stats.dialLateFrames}/${stats.dialSlowFrames}" +
                    " dk=${stats.touchFrames}/${stats.touchSlowFrames}" +
                    " a=${(14 until 19).joinToString("/") { diffs[it].toString() }}" +
                    " sn=${span / 1000}")
            val states = activeStatesText()
            val loadText: Any = cpuLoad ?: "-"
            val rssText: Any = rssMb ?: "-"
            val vehicle = describeVehicle()
            val aux = AuxStatus.summary()
            val camera = CameraReport.summary()
            RecognitionUploader.postEvent("akicilik.baglam", "uygulama", "uyari", hash = reason, zarfMesaj = "etkin=$states yuk=$level isil=$thermal cpu=$loadText uyg=%$appCpu rss=$rssText arac=$vehicle ae=$aux kam=$camera")
            val top = ProfileReport.topThreads(threadTicks, previousThreadStats, span, 5)
            if (top.isNotEmpty()) {
                RecognitionUploader.postEvent("akicilik.isParcacigi", "uygulama", "uyari", hash = reason, zarfMesaj = top.joinToString(" ") { "${it.first}=${it.second}" })
            }
            if (top.isNotEmpty()) {
                lastStuckThreads = top.map { it.first }
            }
            if (tryAcquireReport(nowMs)) {
                dumpThreads("dakika", top.map { it.first })
            }
        } else if (reason == null && cpuHigh && nowMs - lastStuckReportAt >= 600_000L && previousThreadStats.isNotEmpty()) {
            lastStuckReportAt = nowMs
            val top = ProfileReport.topThreads(threadTicks, previousThreadStats, span, 3)
            if (top.isNotEmpty()) {
                RecognitionUploader.postEvent("akicilik.isParcacigi", "uygulama", "uyari", hash = "cpu", zarfMesaj = "uyg=%$appCpu " + top.joinToString(" ") { "${it.first}=${it.second}" })
                if (tryAcquireReport(nowMs)) {
                    dumpThreads("cpu", top.map { it.first })
                }
            }
        } else if (reason != null && previousThreadStats.isNotEmpty()) {
            val top = ProfileReport.topThreads(threadTicks, previousThreadStats, span, 5)
            if (top.isNotEmpty()) {
                lastStuckThreads = top.map { it.first }
            }
        }
        // Baselines move only after a full window, so the next window's diffs start here.
        previousThreadStats = threadTicks
        lastSampleAt = nowMs
        lastCounters = counters
        lastProcTicks = procTicks
    }
}
