/*
 * Hosts a full-screen Compose dashboard on a secondary display as a Presentation that also serves
 * as its own lifecycle owner and saved-state owner. onCreate restores saved state, binds
 * KadranBridge, sizes the window to the display's real pixels, installs a ComposeView under the
 * DialStateMonitor's collector and starts the frame monitor, while onStart marks the instance
 * started and RESUMED. cancel compares a fresh display measurement with the one taken at
 * construction and, if they differ, schedules a rebuild through PresentationManager. onStop tears
 * this down, clears the manager's shared references only if this is still the active instance, and
 * reports the close reason. It also counts unexplained closes within one minute, and three or more
 * are persisted so that later opens for this display type are refused.
 */
package app.dashboard

import android.app.Presentation
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.compose.runtime.currentComposer
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * generation is the manager's counter value for this instance and goes into the frame monitor and
 * the close report. displayType is the name-derived type under which a repeated close is
 * remembered.
 */
class DisplayPresentation(
    context: Context, display: Display, @JvmField val generation: Int, val displayType: String,
) : Presentation(context, display, android.R.style.Theme_Black_NoTitleBar_Fullscreen),
    LifecycleOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate,
    )
    /**
     * onFrame returns the live started flag, so it reads false before onStart and again after
     * onStop.
     */
    private val sceneHolder = DialStateMonitor(
        coroutineScope = coroutineScope,
        onFrame = { started },
        onCarApi = { DialogAction(this, 0).invoke() },
        onUiThreadApi = { KadranBridge.getMainStateFlow() },
    )
    /**
     * Captured once, when the object is built. Because Triple uses structural equality, a later
     * change in width, height or density makes cancel treat the close as a resize, for example
     * 1920x720@160 becoming 720x1920@160.
     */
    private val initialSize = measureDisplay(display)

    @JvmField
    @Volatile
    var started: Boolean = false

    /**
     * Set before dismissal, either by the manager or by cancel, and used by onStop as the reported
     * reason. A non-null value also stops cancel from treating the close as a resize.
     */
    @JvmField
    var closeReason: String? = null

    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Pins the window to the top-left corner at the display's exact real pixel size. It leaves the
     * window untouched when there is no window or when either measured side is zero or negative.
     */
    private fun applyFullscreenWindow() {
        val win = window ?: return
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        if (metrics.widthPixels <= 0 || metrics.heightPixels <= 0) return

        win.setGravity(Gravity.TOP or Gravity.START)
        win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        win.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        win.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )

        // Immersive sticky mode hides the status and navigation bars, and the layout-stable flags
        // keep the content from resizing when the bars reappear briefly.
        @Suppress("DEPRECATION")
        win.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )

        // The attributes are edited on a copy and then assigned back, because the window applies
        // them only on that assignment.
        val attrs = win.attributes
        attrs.x = 0
        attrs.y = 0
        attrs.width = metrics.widthPixels
        attrs.height = metrics.heightPixels
        win.attributes = attrs
    }

    // Ekran ölçüsü değiştiyse sunum kapatılıp yeniden kurulur
    override fun cancel() {
        // This path applies only when no reason was already set and the display is still valid. A
        // removed display takes the plain cancel path, and its reason is worked out later in
        // onStop.
        val rotated = closeReason == null && display.isValid && measureDisplay(display) != initialSize
        if (rotated) closeReason = "olcu"
        super.cancel()
        // The rebuild is posted so that it runs on a later main-loop pass, after super.cancel has
        // returned. dismissPresentation then reopens on the same display id with strict off.
        if (rotated) {
            PresentationManager.mainHandler.value.post {
                PresentationManager.dismissPresentation(this, "olcuYeniden")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore runs while the lifecycle is still INITIALIZED, before it moves to CREATED.
        // Passing null means there is no earlier saved state to restore.
        savedStateController.performRestore(null)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // BACK sunumu kendi kendine kapatmasın
        setCancelable(false)
        // Paired with the unbind call at the end of onStop.
        KadranBridge.bind(context)
        applyFullscreenWindow()

        val composeView = ComposeView(context)
        composeView.setParentCompositionContext(sceneHolder.collector)
        composeView.setContent { ComposableDefaults.cachedLambda.invoke(currentComposer, 0) }
        // Compose finds its lifecycle and saved-state owners on the view tree. This dialog
        // registers itself for both on the decor view before the content view is attached.
        window?.decorView?.let { root ->
            root.setViewTreeLifecycleOwner(this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(OverlayLayout(context, composeView))
        // The monitor is started only after the ComposeView and its parent context are in place.
        sceneHolder.start()

        window?.let {
            KadranFrameMonitor.start(
                context, it, KadranBridge.isKadranProcess, "sunum", generation,
            )
        }
    }

    /** Ekran değişiminde pencereyi yeniden tam ekrana oturt. */
    override fun onDisplayChanged() {
        super.onDisplayChanged()
        applyFullscreenWindow()
    }

    override fun onStart() {
        super.onStart()
        // started is set before updateFlag, so anything updateFlag reads through onFrame already
        // sees true.
        started = true
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        sceneHolder.updateFlag()
    }

    override fun onStop() {
        started = false
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        KadranFrameMonitor.stop()
        // Cancelling the collector stops the ComposeView's parent composition context for this
        // instance.
        sceneHolder.collector.cancel()
        Y3.B_2.f(coroutineScope, null)
        // With no explicit reason, a display that is still valid yields "bilinmiyor", while one
        // that is no longer valid yields "ekranKalkti".
        val reason = closeReason
            ?: if (display.isValid) "bilinmiyor" else "ekranKalkti"
        // Only the still-active instance clears the shared references. An older presentation that
        // closes after being replaced leaves the new one untouched.
        if (PresentationManager.activePresentation == this) {
            PresentationManager.activePresentation = null
            RedrawSession.presentation = null
            // Korunan sebeplerde hizmet açık kalır
            if (reason !in RedrawReasons.redrawReasons) {
                KadranFrameMonitor.stopDashboardService()
            }
        }
        KadranBridge.reportResult("kadran.sunum", "bilgi", "kapandi", "neden=$reason nesil=$generation")
        // Reasons listed in redrawReasons count as expected closes and are neither reported as
        // failures nor counted.
        if (reason !in RedrawReasons.redrawReasons) {
            KadranBridge.reportFailure(reason)
            if (reason == "bilinmiyor") {
                // The list drops entries older than 60 s, adds now, and counts the entries in
                // [now-60000, now]. For closes at 0 s, 20 s and 50 s, the third close counts 3,
                // remembers displayType and clears shown.
                val now = SystemClock.elapsedRealtime()
                val recent = PresentationManager.closeTimestamps.run {
                    removeAll { now - it > 60_000L }
                    add(now)
                    count { now - 60_000L <= it && it <= now }
                }
                if (recent >= 3) {
                    PresentationManager.rememberClosed(
                        context.applicationContext, displayType, "tekrarKapandi",
                    )
                    PresentationManager.shown = false
                    KadranBridge.reportResult(
                        "kadran.sunum", "uyari", "gorevYolu", "tekrarKapandi tur=$displayType",
                    )
                }
            }
        }
        // Unbinding happens before super.onStop, which runs last.
        KadranBridge.unbind(context)
        super.onStop()
    }

    companion object {
        /**
         * Returns real width, height and density in one value, so that a single equality test
         * covers all three.
         */
        @JvmStatic
        fun measureDisplay(display: Display): Triple<Int, Int, Int> {
            val m = DisplayMetrics()
            @Suppress("DEPRECATION")
            display.getRealMetrics(m)
            return Triple(m.widthPixels, m.heightPixels, m.densityDpi)
        }
    }
}
