/*
 * Shows a draggable, resizable panel as a system overlay window while the helper reports it is
 * connected in "uygulama" mode and canShow allows it. Without overlay permission it opens the
 * mirror Activity instead. show builds the window parameters, adds the panel through updateLayout,
 * registers configuration callbacks and starts a collector on the helper state. The collector
 * either refreshes the status line or calls hide. hide undoes each of these steps, and all of them
 * share the object's fields.
 */
package app.torvetro.arac.gosterge

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import app.input.localize
import app.torvetro.arac.lisans.LisansYoneticisi
import duraklatma.DuraklatmaDurumu
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Gösterge aynasının sistem üstü (TYPE_APPLICATION_OVERLAY) penceresi. Overlay izni yoksa
// GostergeAynaActivity açılır.
object GostergeOverlay {
    private var wm: WindowManager? = null
    private var params: WindowManager.LayoutParams? = null
    internal var view: NavigationPanel? = null
    private var active = false
    private var job: Job? = null
    private var fullscreen = false
    private var appContext: Context? = null
    private val configCallbacks = ConfigChangeListener()
    /**
     * hide never resets these, so a reopened panel starts at its last dragged position, clamped
     * again by updateLayout.
     */
    private var posX = 16; private var posY = 100

    @JvmStatic
    fun show(c: Context) {
        val ayar = GaugeAssistController.helperStateFlow.value
        if (!ayar.connected || ayar.mode != "uygulama" || !canShow()) return
        if (!Settings.canDrawOverlays(c)) {
            // İzin yok: ayna tam ekran Activity olarak açılır.
            c.startActivity(Intent(c, GostergeAynaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        // A non-null view means the panel is already attached, so a second call adds nothing.
        if (view != null) return
        val app = c.applicationContext
        val wm = app.getSystemService(WindowManager::class.java)
        // The 1x1 size is only a placeholder: updateLayout sets the real size and position before
        // addView.
        val lp = WindowManager.LayoutParams(
            1, 1,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.LEFT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        val v = NavigationPanel(
            app,
            { fullscreen = !fullscreen; updateLayout(addNew = false) },
            { hide() },
            OverlayWindowUpdater(lp, wm)
        )
        this.wm = wm; this.params = lp; this.view = v; fullscreen = false
        updateLayout(addNew = true)
        // If addView threw, updateLayout's catch already ran hide and cleared view, so no
        // callbacks or collector are set up.
        if (view == null) return // addView başarısız olduysa panel kapatıldı
        appContext = app
        app.registerComponentCallbacks(configCallbacks)
        // Başlık sürüklenerek panel taşınır.
        var sx = 0; var sy = 0; var tx = 0f; var ty = 0f
        v.baslik.setOnTouchListener { _, e ->
            when (e.actionMasked) {
                // The drag keeps the window position and raw touch point at press time, and each
                // move adds the finger's offset. For example, lp.x=16 at rawX=200, moved to
                // rawX=260, gives posX=76 before clamping.
                MotionEvent.ACTION_DOWN -> { sx = lp.x; sy = lp.y; tx = e.rawX; ty = e.rawY; true }
                MotionEvent.ACTION_MOVE -> {
                    posX = sx + (e.rawX - tx).toInt(); posY = sy + (e.rawY - ty).toInt(); updateLayout(addNew = false); true
                }
                else -> false
            }
        }
        v.setExpanded(false)
        GaugeAssistController.setOverlayVisible(true)
        active = true
        // Each show gets a fresh main-thread scope, and hide cancels its job.
        job = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch { baslatKopyalma(app) }
    }

    fun hide() {
        val v = view ?: return
        // Clearing view before dispose makes re-entrant calls, from the collector or
        // updateLayout's catch, return at the guard above.
        view = null
        v.dispose()
        // A failed removal is ignored so the rest of the teardown still runs.
        runCatching { wm?.removeViewImmediate(v) }
        appContext?.unregisterComponentCallbacks(configCallbacks); appContext = null
        job?.cancel(); job = null
        wm = null; params = null
        // active becomes true only after a successful add, so visibility is reported false only if
        // it was reported true.
        if (active) GaugeAssistController.setOverlayVisible(false)
        active = false
    }

    /**
     * The panel's session while shown: keeps its status line on the mirrored app and closes the
     * panel once the helper no longer shows an app on the cluster or the panel may not be shown.
     */
    private suspend fun baslatKopyalma(app: Context) {
        GaugeAssistController.helperStateFlow.collect { s ->
            if (!s.connected || s.mode != "uygulama" || !canShow()) {
                hide()
            } else {
                // The status text falls back from display name to package name to a localized
                // waiting text.
                view?.durumView?.text = s.displayName ?: s.packageName ?: localize("ay.bekle")
            }
        }
    }

    fun canShow() = LisansYoneticisi.durum.value.type.isValid() && !DuraklatmaDurumu.duraklatildi.value

    fun updateLayout(addNew: Boolean) {
        val v = view ?: return
        val wm = wm ?: return
        val lp = params ?: return
        @Suppress("DEPRECATION")
        val ekran = Point().also { wm.defaultDisplay.getSize(it) }
        val dm = v.resources.displayMetrics
        val f = dm.density
        // Sizes are in dp scaled by density. At density 2 on a 1920x1080 screen, windowed is
        // min(880, 1872)=880 wide and min(560, 900)=560 high, while fullscreen is 1872x900.
        lp.width = if (fullscreen) ekran.x - (24 * f).toInt() else min((440 * f).toInt(), ekran.x - (24 * f).toInt())
        lp.height = if (fullscreen) ekran.y - (90 * f).toInt() else min((280 * f).toInt(), ekran.y - (90 * f).toInt())
        // Tiny screens could make the sizes zero or negative, so each is kept at least 1.
        lp.width = lp.width.coerceAtLeast(1); lp.height = lp.height.coerceAtLeast(1)
        lp.x = if (fullscreen) (12 * f).toInt() else posX.coerceIn(0, max(0, ekran.x - lp.width))
        // Windowed y also keeps 64dp clear at the bottom. In the example above, posY=1000 clamps
        // to 1080-560-128=392.
        lp.y = if (fullscreen) (12 * f).toInt() else posY.coerceIn(0, max(0, ekran.y - lp.height - (64 * f).toInt()))
        // Any failure to add or update closes the panel.
        try { if (addNew) wm.addView(v, lp) else wm.updateViewLayout(v, lp) }
        catch (e: Exception) { hide() }
    }
}
