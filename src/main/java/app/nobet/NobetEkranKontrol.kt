package app.nobet

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.recording.TelemetryLogger
import app.support.DiagnosticLog
import app.torvetro.arac.guncelleme.adb.AdbIstemci
import app.torvetro.arac.guncelleme.adb.YerelAdb
import app.torvetro.arac.gosterge.StageReport
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.ui.UyariActivity
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * State of the sentry warning screen: which session token owns the screen, the session's first
 * outcome, the event it shows and the lifecycle phases UyariActivity went through, which the
 * closing report sends as "gorunum".
 */
object NobetEkranKontrol {
    /** Token of the session that owns the warning screen; UyariActivity closes when it changes. */
    val mutableScreenState = MutableStateFlow<String?>(null)
    val screenState: MutableStateFlow<String?> get() = mutableScreenState

    /** The first outcome of the running session ("calisti", "yetki", "basarisiz"). */
    val screenOutcome = AtomicReference<String?>(null)

    /** Phases UyariActivity reported for the session token. */
    private val phases: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Registering a new session starts its outcome and phases afresh. */
    @Volatile var session: ActiveSession? = null
        set(value) {
            field = value
            if (value != null) {
                screenOutcome.set(null)
                phases.clear()
            }
        }

    /** Event time of the last started session; the screen falls back to it without "olayMs". */
    @Volatile var lastStartMillis = 0L

    @Volatile var currentEvent: NobetOlayi? = null

    /** Token of the screen shown now (null when none). */
    val current: String? get() = screenState.value

    @Volatile private var shownToken: String? = null

    /** "acik" while UyariActivity shows the screen's current token, else "kapali". */
    val state: String
        get() = if (shownToken != null && shownToken == screenState.value) "acik" else "kapali"

    /** A screen session is running (one at a time). */
    private val running = AtomicBoolean(false)

    /** The warning time of the screen job started alone over ADB (NobetEkranMain's run form). */
    private const val ADB_SURE_SN = 10

    /**
     * A sentry alert (SentryWatch): the event the warning screen shows, then its screen session
     * (SessionRunner) on its own thread, one at a time. When the session cannot get the cluster
     * helper ("yetki") while the licence is in force, the screen job is started alone over local ADB
     * (AdbIstemci.nobetEkranBaslat) and the screen is held here for its time.
     */
    fun olayGeldi(context: Context, eventMs: Long, sinif: String?, kaynak: String?) {
        if (!running.compareAndSet(false, true)) return
        val app = context.applicationContext
        currentEvent = NobetOlayi(eventMs, eventMs, sinif, null, kaynak)
        Thread({
            try {
                SessionRunner(app, eventMs).invoke()
                if (screenOutcome.get() == "yetki" && LisansYoneticisi.durum.value.type.isValid()) adbIleGoster(app, eventMs)
            } finally {
                running.set(false)
            }
        }, "TorvetroNobetEkrani").start()
    }

    private fun adbIleGoster(context: Context, eventMs: Long) {
        val token = UUID.randomUUID().toString().replace("-", "")
        val info = context.applicationInfo
        session = ActiveSession(token, SystemClock.elapsedRealtime())
        lastStartMillis = eventMs
        screenState.value = token
        try {
            val basladi = YerelAdb.istemci(context, false, 2500).use { adb ->
                adb.baglan() == AdbIstemci.Sonuc.Basarili && run { adb.nobetEkranBaslat(info.sourceDir, info.uid, token); true }
            }
            if (!basladi) return
            screenOutcome.set("calisti")
            val endMs = SystemClock.elapsedRealtime() + ADB_SURE_SN * 1000L
            while (screenState.value == token && checkBlockReason(context) == null && SystemClock.elapsedRealtime() < endMs) {
                Thread.sleep(300L)
            }
            reportView(token, "adb", null)
        } catch (e: Exception) {
            DiagnosticLog.olayEkle("nobetEkran", "adb;" + e.javaClass.simpleName)
        } finally {
            screenState.compareAndSet(token, null)
            session = null
        }
    }

    /** Why no warning screen may be shown now, or null: the sentry screen warning is switched off. */
    fun checkBlockReason(context: Context): String? {
        val prefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        return if (prefs.getBoolean("nobetEkranUyarisi", false)) null else "kapali"
    }

    fun buildLaunchIntent(context: Context, sessionId: Long, token: String): Intent =
        Intent(context, UyariActivity::class.java)
            .putExtra("nobetIs", token)
            .putExtra("olayMs", sessionId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * The screen is already on: hands it to [token] and holds it for [durationSec] seconds, while
     * this token owns it and nothing blocks it, then sends the closing report.
     */
    fun showNobetScreen(context: Context, sessionId: Long, token: String, durationSec: Int) {
        screenState.value = token
        context.startActivity(buildLaunchIntent(context, sessionId, token))
        screenOutcome.compareAndSet(null, "calisti")
        val endMs = SystemClock.elapsedRealtime() + durationSec * 1000L
        while (screenState.value == token && checkBlockReason(context) == null &&
            SystemClock.elapsedRealtime() < endMs
        ) {
            Thread.sleep(300L)
        }
        reportView(token, "acik", null)
    }

    /** Records a lifecycle phase of the screen showing [id]; other ids and previews are ignored. */
    fun markEventPhase(id: String?, phase: String) {
        if (id == null || id != screenState.value) return
        phases.add(phase)
        shownToken = if (phase == "durdu") null else id
    }

    /** The screen of [id] stayed up for its first 5 seconds. */
    fun markFinished(id: String) {
        markEventPhase(id, "bitti")
    }

    /** Closes the screen of [token] if it still owns it. */
    fun dismiss(token: String?) {
        if (token != null) screenState.compareAndSet(token, null)
    }

    /**
     * Closing report of the session [token]: its phases as "gorunum", the screen mode and the
     * helper's last steps; "goruldu" once the screen had focus, else "gorulmedi".
     */
    fun reportView(token: String, kip: String, status: StageReport?) {
        val seen = synchronized(phases) {
            if (session?.token == token) phases.toList() else emptyList()
        }
        val ayrinti = JSONObject().put("gorunum", seen.joinToString(",")).put("kip", kip)
        if (status != null) {
            ayrinti.put("adim", status.adim).put("am", status.am).put("adimHata", status.adimHata)
        }
        TelemetryLogger.reportScreenWarning(ayrinti, if ("odak" in seen) "goruldu" else "gorulmedi")
    }
}
