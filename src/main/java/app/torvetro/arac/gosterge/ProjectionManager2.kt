/*
 * Holds the state of the in-car display projection as StateFlows, keeps the user's choices in the
 * "gosterge" SharedPreferences, and reports diagnostic events through RecognitionUploader. Each
 * helper poll response goes to applyResponse. On the first call it runs restore, then it replaces
 * DisplayStatus, tracks the frame counter to detect stalls, starts a once-a-second frame-rate
 * logging loop and opens the full-screen activity when a new middle request arrives.
 * showProjection and releaseProjection send commands through GaugeAssistController. busyFlow makes
 * them exclusive, so an overlapping call returns "mesgul". logFrameRate is guarded separately by
 * the running flag and the mutex.
 */
package app.torvetro.arac.gosterge

import android.content.Context
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A process-wide singleton, so all state below is shared by every screen and coroutine that
 * touches it.
 */
object ProjectionManager2 {

    /**
     * SupervisorJob keeps one failing child, such as the logging loop or a showProjection launched
     * from setSource, from cancelling the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Durum akisi; fragment bunu toplar. */
    private val projectionState = MutableStateFlow(DisplayStatus())

    /**
     * Read-only view for collectors; writes go only through this object.
     */
    val projectionStateHolder: StateFlow<DisplayStatus> = projectionState.asStateFlow()

    /** Secili kaynak. */
    private val sourceFlow = MutableStateFlow("carplay")
    /**
     * Stays "carplay" until restore finds a stored source that is still listed in
     * CarPlatforms.platforms().
     */
    val source: StateFlow<String> = sourceFlow.asStateFlow()

    private val busyFlow = MutableStateFlow(false)
    /**
     * True while showProjection or releaseProjection runs; their compareAndSet on this flow lets
     * only one command be in flight.
     */
    val busy: StateFlow<Boolean> = busyFlow.asStateFlow()

    /** Yardimcinin projeksiyonu kendiliginden biraktigi durumda gosterilecek metin anahtari. */
    private val statusFlow = MutableStateFlow<String?>(null)
    /**
     * Cleared at the start of each showProjection and set by applyResponse to one of the "pj.b."
     * keys.
     */
    val status: StateFlow<String?> = statusFlow.asStateFlow()

    /** Kompakt kip. */
    private val compactFlow = MutableStateFlow(false)
    val compact: StateFlow<Boolean> = compactFlow.asStateFlow()

    /** Kaynak basina "bolmeyi doldur" tercihi. */
    private val sectionFilledFlow = MutableStateFlow(emptyMap<String, Boolean>())
    val sectionFilled: StateFlow<Map<String, Boolean>> = sectionFilledFlow.asStateFlow()

    /** Kullanici projeksiyonu bilerek kapattiginda true olur. */
    private val manualClosedFlow = MutableStateFlow(false)
    val manualClosed: StateFlow<Boolean> = manualClosedFlow.asStateFlow()

    /** Kaynak basina son bilinen en/boy orani. */
    private val ratios = ConcurrentHashMap<String, Float>()

    /**
     * logFrameRate skips the sub-frame measurement while this value isActive.
     */
    private val settingsFlow = MutableStateFlow(StreakState())
    val settings: StateFlow<StreakState> = settingsFlow.asStateFlow()

    /** Kaynak basina kayitli serit. */
    private val strips = ConcurrentHashMap<String, LaneSegment>()

    /**
     * Used only through tryLock, so a second measurement gives up at once instead of waiting.
     */
    private val mutex = Mutex()

    /**
     * The frame-rate logging loop; applyResponse launches a new one only when this job is null or
     * no longer active.
     */
    @Volatile
    private var loopJob: Job? = null

    @Volatile
    private var lastAttemptTime = 0L

    /** Yardimcidan gelen son kare sayaci (-1: yok). */
    @Volatile
    var frameCount = -1L

    /** Son yardimci yanitinin alindigi an. */
    @Volatile
    var receivedAt = 0L

    @Volatile
    var measuring = false

    /**
     * Set by restore to the application context; until then setManualClosed changes only the
     * in-memory flow and writes nothing.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * applyResponse calls restore on the first response that finds this false.
     */
    @Volatile
    private var loaded = false

    /** Ortaya yollanan son istek; -1: henuz yok. */
    private var lastRequestId = -1

    /**
     * Elapsed time of the last successful full-screen launch; 0 means none yet, so the first
     * request is not throttled.
     */
    private var lastOrtaSent = 0L

    /**
     * Claimed before the mutex and cleared in the same finally block as the unlock.
     */
    private val running = AtomicBoolean(false)

    /**
     * lastUpdateTime holds the last seen frame counter, not a time; -1 means none. stillSince is
     * the elapsed time of the last counter change.
     */
    private val stillTracker = TimingState().apply { lastUpdateTime = -1L }

    /** Kare hizini olcup gunluge yazar; ayni anda tek olcum calisir. */
    fun logFrameRate(kaynak: String) {
        // One snapshot of the state is used for the whole measurement, even if applyResponse
        // replaces it meanwhile.
        val d = projectionState.value
        if (!d.isSourceAllowed) return
        // Returns unless DiagnosticsHelper slot 1 or slot 3 is active.
        val near = DiagnosticsHelper.isSlotActive(1)
        val subFrame = DiagnosticsHelper.isSlotActive(3)
        if (!near && !subFrame) return
        // Uses 3 by default and 6 whenever slot 3 is active, even if slot 1 is too; in that case
        // slot 6 or an active setting cancels the run.
        var gom = 3
        if (subFrame) {
            gom = 6
            if (DiagnosticsHelper.isSlotActive(6) || settingsFlow.value.isActive) return
        }
        // If the flag is won but the mutex is busy, the flag is released so a later call can try
        // again.
        if (!running.compareAndSet(false, true)) return
        if (!mutex.tryLock()) {
            running.set(false)
            return
        }
        try {
            lastAttemptTime = SystemClock.elapsedRealtime()
            val (hedefW, hedefH) = getSize(d)
            // Counter and clock are read before and after the measurement because applyResponse
            // updates them concurrently. Example: counter 100 to 160 over 2000 ms gives
            // 60*1000/2000 = 30. A missing counter, a counter that went back, or less than 500 ms
            // of data gives -1.
            val sureBasi = frameCount
            val saatBasi = receivedAt
            val olcum = GaugeUtils.measureFrameRate(gom, hedefW, hedefH)
            val sureSon = frameCount
            val saatSon = receivedAt
            // Olcum suresince yardimcinin bildirdigi kare hizi (yetersiz veri: -1)
            val sureSn = if (sureBasi >= 0 && sureSon >= sureBasi && saatSon - saatBasi >= 500) {
                (sureSon - sureBasi) * 1000f / (saatSon - saatBasi)
            } else -1f
            when (olcum) {
                is SuccessResult -> {
                    val o = olcum.summary
                    // Fewer than 12 samples always gives DURGUN. Otherwise speedKmh picks the
                    // band: 30 gives IYI with level "bilgi", 20 gives YAVAS with level "uyari".
                    val clamp = if (o.sampleCount < 12) Clamp.DURGUN
                        else when { o.speedKmh >= 40f -> Clamp.AKICI; o.speedKmh >= 25f -> Clamp.IYI
                            o.speedKmh >= 15f -> Clamp.YAVAS; else -> Clamp.KASIK }
                    val seviye = if (clamp == Clamp.YAVAS || clamp == Clamp.KASIK) "uyari" else "bilgi"
                    RecognitionUploader.postEvent("projeksiyon.kareHizi", "yardimci", seviye, hash = clamp.label, zarfMesaj = DiagnosticLog.format(o, d.source, kaynak, gom, sureSn, measuring), pin = 900_000L)
                }
                is ErrorResult -> RecognitionUploader.postEvent("projeksiyon.kareHizi", "yardimci", "uyari", hash = "hata", zarfMesaj = "${d.source} $kaynak k=$gom kod=${olcum.code.take(40)}", pin = 900_000L)
            }
        } finally {
            // Runs even if the measurement throws, so neither guard stays held.
            mutex.unlock()
            running.set(false)
        }
    }

    /** Serit olcumunun sonucunu gunluge yazar. */
    fun logStrip(d: DisplayStatus, sonuc: DiagnosticLog, yontem: FetchStatus?, n: Int) {
        val kaynak = d.source
        // The lane is used only when the fetch status is BULUNDU; otherwise resolveReading gets
        // null for it.
        val okumaBolgesi = (sonuc as? FrameMeasurement)?.source?.lane
            ?.takeIf { yontem == FetchStatus.BULUNDU }
        // Gives "-" with no fetch status, and "yasli" when resolveReading returns null.
        val bolge =
            yontem?.let {
                GaugeDetector.resolveReading(
                    it,
                    okumaBolgesi,
                    strips[kaynak],
                    kaynak,
                )?.type?.label ?: "yasli"
            } ?: "-"
        val durum =
            when (sonuc) {
                is FrameMeasurement -> sonuc.source.state.label
                is ClipInfo -> "desteklenmiyor"
                is ErrorMessage -> "hata"
            }
        val not =
            when (sonuc) {
                is FrameMeasurement -> {
                    val f = sonuc.source
                    val kenar = f.lane
                    // Locale.ROOT keeps a dot as the decimal separator whatever the device
                    // language.
                    String.format(
                        Locale.ROOT,
                        "%s t=%s o=%.3f %s e=%d p=%.2f yp=%.2f d=%.2f h=%.1f %dx%d ms=%d n=%d son=%s u=%s",
                        kaynak, kenar?.side?.label ?: "-", kenar?.ratio ?: 0f, f.road.label, f.edgePx,
                        f.score, f.softScore, f.flatness, f.motion, sonuc.width, sonuc.height,
                        sonuc.durationMs, n, yontem?.name?.lowercase(Locale.ROOT) ?: "tekrar", bolge,
                    )
                }
                is ErrorMessage -> {
                    val kod = sonuc.code.take(40)
                    "kaynak=$kaynak kod=$kod deneme=$n son=${yontem?.name?.lowercase(Locale.ROOT) ?: "tekrar"}"
                }
                is ClipInfo -> "kaynak=$kaynak"
            }
        // Only a BULUNDU result is logged at "bilgi"; any other status, or null, is "uyari".
        RecognitionUploader.postEvent("projeksiyon.serit", "yardimci", if (yontem == FetchStatus.BULUNDU) "bilgi" else "uyari", hash = durum, zarfMesaj = not)
    }

    /** Gomulu projeksiyon bilgisini siler; hata, hedefler ve paketler korunur. */
    fun clearPending() {
        // Does nothing when no info is held; error, targets, packages and the content fields are
        // copied unchanged.
        if (projectionState.value.hasInfo) {
            val d = projectionState.value
            projectionState.value = d.copy(
                source = "", screenId = -1, width = 0, height = 0, hasInfo = false,
            )
        }
    }

    /** The settings screen's name for [setSourceLoaded]: the "fill the section" choice of [kaynak]. */
    fun setSourceFilled(appContext: Context, kaynak: String, dolgulu: Boolean) = setSourceLoaded(appContext, kaynak, dolgulu)

    /** Kaynak icin "bolmeyi doldur" tercihini degistirir ve kaydeder. */
    fun setSourceLoaded(appContext: Context, kaynak: String, dolgulu: Boolean) {
        // Unknown sources are ignored.
        if (kaynak !in CarPlatforms.platforms()) return
        // A source missing from the map counts as false, so asking for false then does nothing.
        if ((sectionFilledFlow.value[kaynak] == true) == dolgulu) return
        sectionFilledFlow.value = sectionFilledFlow.value + (kaynak to dolgulu)
        // Only "androidauto" has its own key; every other platform reads and writes the shared
        // PREF_SECTION_FILLED key, so after restore they all show the same value.
        appContext.applicationContext.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(
                if (kaynak == "androidauto") "projeksiyonBolmeDoldur_androidauto" else PREF_SECTION_FILLED,
                dolgulu,
            )
            .apply()
        RecognitionUploader.postEvent("projeksiyon.doldur", "yardimci", "bilgi", hash = if (dolgulu) "doldur" else "sigdir", zarfMesaj = "kaynak=$kaynak")
    }

    fun setManualClosed(kapali: Boolean) {
        // No write or emission when the value is unchanged.
        if (manualClosedFlow.value == kapali) return
        manualClosedFlow.value = kapali
        // Optional calls: nothing is stored before restore has set appContext.
        appContext?.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
            ?.edit()?.putBoolean(PREF_MANUAL_CLOSED, kapali)?.apply()
    }

    fun setCompact(context: Context, kucuk: Boolean) {
        // Unchanged values are neither emitted nor written.
        if (compactFlow.value == kucuk) return
        compactFlow.value = kucuk
        context.applicationContext.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
            .edit().putBoolean(PREF_COMPACT, kucuk).apply()
    }

    /** Secili kaynagi degistirir; projeksiyon aciksa yeni kaynakla yeniden gomulur. */
    fun setSource(context: Context, kaynak: String, neden: String) {
        // Ignores unknown sources and re-selecting the current one.
        if (kaynak !in CarPlatforms.platforms()) return
        if (kaynak == sourceFlow.value) return
        val eski = sourceFlow.value
        sourceFlow.value = kaynak
        context.applicationContext.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
            .edit().putString(PREF_SOURCE, kaynak).apply()
        val d = projectionState.value
        // "-" when no source is currently allowed.
        val gomulu = if (d.isSourceAllowed) d.source else "-"
        // Connection summary, for example "carplay:true,androidauto:false"; platforms missing from
        // connected show false.
        val bagli = CarPlatforms.platforms().joinToString(",") { "$it:${d.connected[it] == true}" }
        RecognitionUploader.postEvent("projeksiyon.kaynak", "yardimci", "bilgi", hash = neden, zarfMesaj = "eski=$eski yeni=$kaynak gomulu=$gomulu bagli=$bagli")
        // Re-embedding runs asynchronously; if a command is already in flight it returns "mesgul"
        // and that result is discarded.
        if (d.isSourceAllowed) {
            scope.launch { showProjection(kaynak) }
        }
    }

    /** Olculmus icerik boyutu varsa onu, yoksa ekran boyutunu verir. */
    fun getSize(d: DisplayStatus): Pair<Int, Int> =
        if (d.contentWidth > 0 && d.contentHeight > 0) d.contentWidth to d.contentHeight
        else d.width to d.height

    /** Kaynak basina gecerli oran: olculmus ya da son bilinen. */
    fun getRatio(d: DisplayStatus): Float? {
        val kaynak = d.source
        val deger = when {
            // A freshly measured ratio always wins.
            d.contentMeasured -> d.aspectRatio
            else -> {
                val son = ratios[kaynak]
                // A stored 1.78 is used; a stored 7 falls back to d.aspectRatio, which may itself
                // be null.
                if (son != null && !son.isInfinite() && !son.isNaN() && son in 0.5f..5f) son
                else d.aspectRatio
            }
        }
        return deger
    }

    fun key(d: DisplayStatus): String {
        val (w, h) = getSize(d)
        // For example "carplay:2:1280x720", using the content size when one was measured.
        return "${d.source}:${d.screenId}:${w}x${h}"
    }

    /** Yardimci yoklamasinin cevabini uygular. */
    fun applyResponse(appContext: Context, json: JSONObject?) {
        // A null response is ignored entirely, without restoring.
        json ?: return
        // Loads preferences before the first response is applied.
        if (!loaded) restore(appContext)
        // Only platforms present in the object are kept; a missing object becomes an empty map.
        val yeniPaket = json.optJSONObject("paketler")?.let { p ->
            CarPlatforms.platforms().filter { p.has(it) }
                .associateWith { p.optBoolean(it) }
        }
        val yeniHedef = json.optJSONArray("hedefler")?.let { h ->
            (0 until h.length()).map { h.optString(it) }.toSet()
        }
        val yeniBagli = json.optJSONObject("bagli")?.let { b ->
            CarPlatforms.platforms().filter { b.has(it) }
                .associateWith { b.optBoolean(it) }
        }
        // The array is used only when it has exactly four entries; indices 2 and 3 become the
        // content width and height.
        val icerik = json.optJSONArray("icerik")?.takeIf { it.length() == 4 }
        val yeni = DisplayStatus(
            source = json.optString("kaynak"),
            screenId = json.optInt("ekran", -1),
            width = json.optInt("w"),
            height = json.optInt("h"),
            error = json.optString("hata"),
            targets = yeniHedef ?: emptySet(),
            packages = yeniPaket ?: emptyMap(),
            hasInfo = true,
            connected = yeniBagli ?: emptyMap(),
            contentWidth = icerik?.optInt(2) ?: 0,
            contentHeight = icerik?.optInt(3) ?: 0,
            contentMeasured = json.optBoolean("icerikOlculdu", false),
            midRequest = json.optInt("ortaIstek", -1),
        )
        if (yeni != projectionState.value) projectionState.value = yeni
        // -1 when the response has no counter, which disables stall tracking and the frame-rate
        // math.
        frameCount = json.optLong("kare", -1L)
        receivedAt = SystemClock.elapsedRealtime()

        // Any failure reading the speed yields null, which blocks a stall from starting.
        val hiz = runCatching {
            ReadingCache.view.value?.numericOrNull("speed.getCurrentSpeed")?.toFloat()
        }.getOrNull()

        // Arac hareket halindeyken kadran karesi ilerlemiyorsa durgunluk bildirilir.
        val kare = frameCount
        val saat = receivedAt
        val fark: StillEvent?
        if (yeni.isSourceAllowed && "kadran" in yeni.targets && kare >= 0) {
            // The counter moved, so any ongoing stall is closed with its length since the last
            // change and tracking restarts from now.
            if (kare != stillTracker.lastUpdateTime) {
                fark = if (stillTracker.isStill) {
                    FinishResult(saat - stillTracker.stillSince, stillTracker.speed)
                } else null
                stillTracker.lastUpdateTime = kare
                stillTracker.stillSince = saat
                stillTracker.isStill = false
                stillTracker.reported = false
            } else {
                // Time since the counter last changed, not since the stall was flagged.
                val sure = saat - stillTracker.stillSince
                if (!stillTracker.isStill) {
                    // A stall starts after 3000 ms without counter progress at a speed of at least
                    // 15. Example: counter stuck from 0 at speed 50 is flagged at 3 s, reported
                    // once as "suruyor" at 30 s, and closed as "bitti" with 42000 when it moves at
                    // 42 s.
                    if (hiz != null && !hiz.isInfinite() && !hiz.isNaN() && hiz >= 15f && sure >= 3000) {
                        stillTracker.isStill = true
                        stillTracker.speed = hiz.toInt()
                    }
                    fark = null
                } else if (!stillTracker.reported && sure >= 30_000) {
                    stillTracker.reported = true
                    fark = DrivingSample(sure, stillTracker.speed)
                } else {
                    fark = null
                }
            }
        } else {
            // Tracking resets when the source is not allowed, "kadran" is not a target, or there
            // is no counter.
            stillTracker.lastUpdateTime = -1L
            stillTracker.stillSince = 0L
            stillTracker.isStill = false
            stillTracker.reported = false
            fark = null
        }
        if (fark != null) {
            RecognitionUploader.postEvent("projeksiyon.durgun", "yardimci", "uyari", hash = if (fark is FinishResult) "bitti" else "suruyor", zarfMesaj = "${yeni.source} sure=${fark.durationMs} hiz=${fark.splitId} kare=$frameCount")
        }

        json.optString("kayip").takeIf { it.isNotEmpty() }?.let { mesaj ->
            val geri = mesaj.contains("sonuc=geri")
            RecognitionUploader.postEvent("projeksiyon.kayip", "yardimci", if (geri) "bilgi" else "uyari", hash = if (geri) "geri" else "birakildi", zarfMesaj = "${yeni.source.ifEmpty { "-" }} $mesaj".take(118))
        }

        // The loop stops by itself once the source is no longer allowed; logFrameRate's own guards
        // drop overlapping runs.
        if (yeni.isSourceAllowed && (loopJob?.isActive != true)) {
            loopJob = scope.launch {
                while (isActive && projectionState.value.isSourceAllowed) {
                    logFrameRate("geri")
                    delay(1_000L)
                }
            }
        }

        // Yeni olculen oran kaynak icin saklanir.
        if (yeni.isSourceAllowed && yeni.contentMeasured) {
            yeni.aspectRatio?.let { oran ->
                val onceki = ratios[yeni.source]
                // Preferences are written only when the ratio actually changed.
                if (onceki == null || onceki != oran) {
                    ratios[yeni.source] = oran
                    appContext.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
                        .edit().putFloat(PREF_RATIO_PREFIX + yeni.source, oran).apply()
                }
            }
        }

        // Yardimci yeni bir orta istegi bildirdiyse tam ekran aktivitesi acilir (en sik 5 sn'de bir).
        val az = SystemClock.elapsedRealtime()
        val oncekiIstek = lastRequestId
        val yeniIstek = yeni.midRequest
        val oncekiOrta = lastOrtaSent
        if (oncekiIstek >= 0 && yeniIstek > oncekiIstek &&
            (oncekiOrta <= 0 || az - oncekiOrta >= 5_000)
        ) {
            val acildi = yeni.isSourceAllowed &&
                ProjeksiyonTamEkranActivity.launchProjectionScreen(appContext)
            // Only a successful launch restarts the 5 s throttle.
            if (acildi) lastOrtaSent = az
            RecognitionUploader.postEvent("projeksiyon.orta", "yardimci", if (acildi) "bilgi" else "uyari", hash = if (acildi) "tamEkran" else "acilamadi", zarfMesaj = "istek=${yeni.midRequest} kaynak=${yeni.source} " +
                    "hedefler=${yeni.targets.joinToString(",")}")
        }
        // A missing id (-1) leaves the stored one in place.
        if (yeniIstek >= 0) lastRequestId = yeniIstek

        json.optString("geometri").takeIf { it.isNotEmpty() }?.let { gn ->
            RecognitionUploader.postEvent("projeksiyon.geometri", "yardimci", "bilgi", hash = yeni.source.ifEmpty { "-" }, zarfMesaj = "ekran=${yeni.width}x${yeni.height} $gn".take(118))
        }
        // The first word becomes the hash and the rest the message; with no space the whole string
        // is used for both.
        json.optString("carplay").takeIf { it.isNotEmpty() }?.let { cp ->
            RecognitionUploader.postEvent("projeksiyon.carplay", "yardimci", "bilgi", hash = cp.substringBefore(' '), zarfMesaj = cp.substringAfter(' ', cp).take(118))
        }
        // Yardimcinin projeksiyonu kendiliginden birakma nedeni
        val sonuc = json.optString("sonuc")
        if (sonuc.startsWith("birakildi:")) {
            val neden = sonuc.substringAfter(':')
            // "kapanis" leaves the status text untouched but is still logged; "gorevAyrildi" and
            // "ortaDongu" share one key.
            if (neden != "kapanis") statusFlow.value = when (neden) {
                "kopuk" -> "pj.b.kopuk"
                "gorevAyrildi" -> "pj.b.ayrildi"
                "ortaDongu" -> "pj.b.ayrildi"
                "ekranKayboldu" -> "pj.b.ekran"
                else -> "pj.b.genel"
            }
            RecognitionUploader.postEvent("projeksiyon.birak", "yardimci", if (neden == "gorevAyrildi") "bilgi" else "uyari", hash = "kendiliginden", zarfMesaj = "neden=$neden")
        }
    }

    private const val PREF_SOURCE = "projeksiyonKaynak"
    private const val PREF_COMPACT = "projeksiyonKucuk"
    private const val PREF_RATIO_PREFIX = "projeksiyonOran_"
    private const val PREF_SECTION_FILLED = "projeksiyonBolmeDoldur"
    private const val PREF_MANUAL_CLOSED = "projeksiyonElleKapali"
    /**
     * Read only by restore; entries look like "<side label>,0.12".
     */
    private const val PREF_STRIP_PREFIX = "projeksiyonSerit_"

    /** Kayitli tercihleri yukler. */
    fun restore(appContext: Context) {
        val sp = appContext.getSharedPreferences("gosterge", Context.MODE_PRIVATE)
        // Keeps the application context so later preference writes outlive the caller's context.
        this.appContext = appContext.applicationContext
        // A stored source no longer in the platform list is ignored, and the current selection
        // stays.
        sp.getString(PREF_SOURCE, null)?.let { k ->
            if (k in CarPlatforms.platforms()) sourceFlow.value = k
        }
        compactFlow.value = sp.getBoolean(PREF_COMPACT, false)
        sectionFilledFlow.value = CarPlatforms.platforms().associateWith { kaynak ->
            sp.getBoolean(
                if (kaynak == "androidauto") "projeksiyonBolmeDoldur_androidauto"
                else PREF_SECTION_FILLED,
                false,
            )
        }
        manualClosedFlow.value = sp.getBoolean(PREF_MANUAL_CLOSED, false)
        // Zero, the default for a missing key, is skipped so no ratio is recorded.
        CarPlatforms.platforms().forEach { kaynak ->
            sp.getFloat(PREF_RATIO_PREFIX + kaynak, 0f)
                .takeIf { it > 0f }?.let { ratios[kaynak] = it }
        }
        // Serit kaydi "taraf,oran" bicimindedir; gecersiz kayit yok sayilir.
        CarPlatforms.platforms().forEach { kaynak ->
            sp.getString(PREF_STRIP_PREFIX + kaynak, null)
                ?.split(',')
                ?.takeIf { it.size == 2 }
                ?.let { (eksen, oran) ->
                    val taraf = Side.entries.firstOrNull { it.label == eksen } ?: return@let
                    // Widths outside 0.03..0.22, non-numbers and unknown side labels are dropped.
                    oran.toFloatOrNull()
                        ?.takeIf { !it.isNaN() && !it.isInfinite() && it in 0.03f..0.22f }
                        ?.let { strips[kaynak] = LaneSegment(taraf, it) }
                }
        }
        // Set last, so applyResponse still treats the state as unrestored while this is running.
        loaded = true
    }

    /** Projeksiyonu yardimciya biraktirir. */
    suspend fun releaseProjection(neden: String, hedef: String): String {
        // Returns "mesgul" at once if another command holds busyFlow.
        if (!busyFlow.compareAndSet(false, true)) return "mesgul"
        try {
            val yanit = GaugeAssistController.projection(
                "projeksiyonBirak",
                mapOf("projeksiyonHedef" to hedef),
                12_000L,
            )
            // A non-null second value is returned as is; otherwise the helper's "sonuc", with an
            // empty or missing value counted as "tamam".
            val cevap = yanit.second
                ?: yanit.first?.optJSONObject("projeksiyon")?.optString("sonuc").orEmpty().ifEmpty { "tamam" }
            RecognitionUploader.postEvent("projeksiyon.birak", "yardimci", if (cevap == "tamam") "bilgi" else "uyari", hash = neden, zarfMesaj = "hedef=$hedef sonuc=${cevap.take(40)}")
            // Only a user release of the middle target marks the projection as manually closed.
            if (neden == "kullanici" && hedef == "orta") setManualClosed(true)
            return cevap
        } finally {
            // Released in finally, so a failed or cancelled call does not leave the flag stuck.
            busyFlow.value = false
        }
    }

    /** Projeksiyonu secilen kaynakla hedefe gomer. */
    suspend fun showProjection(
        kaynak: String,
        hedef: String = "orta",
        istekId: String = "",
    ): String {
        if (kaynak !in CarPlatforms.platforms()) return "hata:kaynakGecersiz"
        if (!busyFlow.compareAndSet(false, true)) return "mesgul"
        // An earlier "released by itself" message is cleared before each attempt.
        statusFlow.value = null
        try {
            val yanit = GaugeAssistController.projection(
                "projeksiyonGom",
                mapOf("projeksiyonKaynak" to kaynak, "projeksiyonHedef" to hedef),
                25_000L,
            )
            val json = yanit.first
            val proj = json?.optJSONObject("projeksiyon")
            // Without a result this yields "hata:" plus the helper's error, or "hata:yanitYok"
            // when there was no response at all.
            val cevap = yanit.second ?: proj?.optString("sonuc").orEmpty().ifEmpty {
                "hata:" + (json?.optString("hata", "yanitYok") ?: "yanitYok").take(40)
            }
            RecognitionUploader.postEvent("projeksiyon.gom", "yardimci", if (cevap == "tamam") "tamam" else "hata", hash = cevap.take(40), zarfMesaj = "kaynak=$kaynak hedef=$hedef ekran=${proj?.optInt("ekran", -1)} " +
                    "boyut=${proj?.optInt("w")}x${proj?.optInt("h")} " +
                    "yol=${proj?.optString("yol").orEmpty()}" +
                    if (istekId.isNotEmpty()) " istek=$istekId" else "")
            // A successful embed in the middle target clears the manual-close flag that
            // releaseProjection sets.
            if (cevap == "tamam" && hedef == "orta") setManualClosed(false)
            return cevap
        } finally {
            busyFlow.value = false
        }
    }

    /** Tam ekran hedefi acik kaldikca en fazla 20 kez birakmayi dener; mesgulse 500 ms bekler. */
    suspend fun closeFullScreen() {
        // 20 tries at 500 ms waits each bound the loop to about 10 s of waiting plus the release
        // calls.
        var deneme = 0
        while (deneme < 20) {
            if ("tam" !in projectionState.value.targets) return
            // Any answer other than "mesgul", including an error, ends the loop; only a busy
            // helper is retried.
            if (releaseProjection("tamKapandi", "tam") != "mesgul") return
            delay(500L)
            deneme++
        }
    }
}
