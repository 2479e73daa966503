/*
 * Decides on each refresh whether to request a projected window for the app chosen for the gauge,
 * and reports its transitions as telemetry. refresh goes from target tracking through a
 * launchability check, a hold opened by slot-limit changes, window sizing and the request update,
 * and ends with the stateName and highlightIndex outputs. tele attaches the current location,
 * screen size, window and slot to every event. Hold timers advance only when refresh is called
 * again.
 */
package app.dashboard

import android.content.Context
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.LaunchRequest
import app.torvetro.arac.gosterge.ProjectionManager
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.torvetro.ui.HomeState
import app.torvetro.ui.SegmentHelper

object GaugeStateTracker {

    @Volatile private var lastPackage: String? = null

    /**
     * Slot limit at the last check; resetting it on a target change means a new target never opens
     * a hold by itself.
     */
    private var mode = -1

    @Volatile var screenW = 0
    @Volatile var screenH = 0
    @Volatile var location = ""

    /**
     * While set, no window is requested and the state reads orta.
     */
    @Volatile var pendingSession: ThrottleState? = null

    var lastState = ""
    var activeWindow: LaunchRequest? = null
    private val launchableCache = HashMap<String, Pair<Boolean?, Long>>()

    @Volatile var stateName: String = ""
    @Volatile var highlightIndex: Int = -1

    /**
     * An empty location shows as -, the window part appears only while activeWindow is set, and
     * nulls are dropped: with only a 1080x720 screen set, the text is yer=- pencere=1080x720.
     */
    fun tele(durum: String, olay: String, neden: String?) {
        val sanal = activeWindow
        val yer = location
        val yerStr = "yer=" + if (yer.isEmpty()) "-" else yer
        val peStr = "pencere=" + screenW + "x" + screenH
        val vpStr = sanal?.let { "sanal=" + it.width + "x" + it.height }

        val world = ProjectionManager.layoutState.value
        val sirStr = lastPackage?.let {
            val idx = world.packages.indexOf(it)
            "yuva=$idx"
        }
        val extra = listOfNotNull(yerStr, peStr, vpStr, sirStr, neden).joinToString(" ")
        RecognitionUploader.postEvent("kadran.uygulama", "uygulama", olay, hash = durum, zarfMesaj = extra, pin = 5000L)
    }

    /** The service's name for [tele]: an app-window event with the current window details. */
    fun sendEvent(durum: String, olay: String, neden: String?) = tele(durum, olay, neden)

    fun refresh(context: Context) {
        val ds = KadranSettings.settingsState.value
        val armed = ds.source == DisplayMode2.UYGULAMA
        val target = if (armed) ds.application?.takeIf { SegmentHelper.isTrackablePackage(it) } else null
        val now = SystemClock.elapsedRealtime()
        if (target != lastPackage) {
            lastPackage = target
            pendingSession = null
            mode = ProjectionManager.slotLimit.value
        }

        val cfg = GaugeAssistController.helperStateFlow.value
        val gateOk = cfg.enabled && cfg.mode == "uygulama" &&
            cfg.targetPackage == "app.torvetro.arac"

        // Whether the target has a launch intent; successful lookups are cached for a minute
        val inSelection = target == null || run {
            val hit = launchableCache[target]
            if (hit != null && now - hit.second < 60_000L) hit.first
            else runCatching { context.packageManager.getLaunchIntentForPackage(target) != null }
                .getOrNull()?.also { launchableCache[target] = it to now }
        } != false

        val currentMode = ProjectionManager.slotLimit.value
        // A slot-limit change with a target and no hold opens one, stamped now.
        if (currentMode != mode) {
            mode = currentMode
            if (target != null && pendingSession == null) {
                pendingSession = ThrottleState(target).apply {
                    lastEmitMs = now
                    intervalMs = 0L
                }
                tele("ortaEkranda", "bilgi", null)
            }
        }

        pendingSession?.let { pending ->
            val screen = runCatching { TorvetroErisimServisi.foregroundPackage() }.getOrNull()
            val charging = HomeState.obscured.value
            val elapsed = now - pending.lastEmitMs
            // No verdict for 4000 ms; after that the hold stays while the locked package is in
            // front, or while nothing is obscured if the front app is unknown. A mismatch must
            // last 2000 ms unbroken: a hold opened at 0 and mismatched from 4500 drops at the
            // first refresh from 6500.
            if (elapsed >= 4_000L) {
                val resolved = if (screen != null) screen == pending.lock else !charging
                if (resolved) {
                    pending.intervalMs = 0L
                } else {
                    if (pending.intervalMs == 0L) pending.intervalMs = now
                    if (now - pending.intervalMs >= 2_000L) {
                        pendingSession = null
                        tele("geriAldi", "bilgi",
                            "ondeki=" + (if (screen == null) "bilinmiyor" else "baska"))
                    }
                }
            }
        }

        val w = screenW
        val h = screenH
        // Scale up so the short side reaches 540 px without pushing the long side past 2400 px; even sizes only
        val descs = if (w >= 16 && h >= 16) {
            val shorter = minOf(w, h).toFloat()
            val longer = maxOf(w, h).toFloat()
            var scale = maxOf(1f, 540f / shorter)
            if (longer * scale > 2400f) scale =
                maxOf(2400f / longer, 1f).coerceAtMost(scale)
            ((w * scale).toInt().coerceIn(320, 4096)
               .and(1.inv())) to
                ((h * scale).toInt().coerceIn(320, 4096)
                    .and(1.inv()))
        } else null
        var w0: LaunchRequest? = null
        if (
            target != null && gateOk &&
            inSelection != false && descs != null &&
            pendingSession == null
        ) w0 = LaunchRequest(
            target, descs.first, descs.second
        )
        // A new or different package logs istek; losing the window logs birakti with the first
        // matching reason; a size-only change is stored silently.
        if (w0 != activeWindow) {
            if (w0 != null && (activeWindow == null || w0.packageName != activeWindow!!.packageName)) {
                tele("istek", "bilgi", null)
            } else if (w0 == null && activeWindow != null) {
                val r1 = if (!gateOk) "kadranKapali"
                    else if (pendingSession != null) "ortaEkranda"
                    else "secim"
                tele("birakti", "bilgi", r1)
            }
            activeWindow = w0
        }
        ProjectionManager.updateRequest(w0)

        val layout = ProjectionManager.layoutState.value
        val slotStates = ProjectionManager.slotStates.value
        val idx = if (target == null) -1 else layout.packages.indexOf(target)
        // getOrNull(-1) is null, so a target absent from the layout is never ready or errored.
        val st = slotStates.getOrNull(idx)
        val ready = st != null && st.isReady() && st.packageName == target
        val errored = idx >= 0 && ProjectionManager.slotResults.value.getOrNull(idx) != null
        val shown = target != null && w0 != null && layout.placed.contains(target)
        val focused = pendingSession != null

        // The first match wins, so a hold outranks readiness.
        val now2 = when {
            !armed       -> ""
            target == null -> "secilmedi"
            !inSelection   -> "yok"
            focused    -> "orta"
            ready      -> "hazir"
            shown      -> "yer"
            errored    -> "hata"
            else       -> "aciliyor"
        }
        // Ready slots 0, 1 and 2 map to 7, 8 and 9.
        highlightIndex = if (ready && idx in 0..2) 7 + idx else -1
        stateName = now2
        val named = now2 != lastState
        if (named) {
            // Only these four states are reported, hazir as info and the rest as warnings; hata
            // adds the slot result cut to 30 characters.
            if (now2 in listOf("hazir", "yok", "yer", "hata")) {
                tele(now2, if (now2 == "hazir") "bilgi" else "uyari",
                    if (now2 == "hata") "kod=" + run {
                        val code = ProjectionManager.slotResults.value.getOrNull(idx) ?: ""
                        code.take(30)
                    } else null)
            }
            lastState = now2
        }
    }
}
