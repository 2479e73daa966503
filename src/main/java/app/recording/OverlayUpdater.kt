/*
 * Applies a mode and settings to the CameraSource in stateRef, doing nothing when it is null.
 * Under its lock the effective mode is resolved, throttling and statistics reset on change, the
 * old mode's resources are taken out and the new state is stored. Afterwards those resources are
 * released and the overlay is shown, laid out or removed. borderState and lastLayout let view work
 * repeat only when inputs change.
 */
package app.recording

import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import app.lazy.AppUtils
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

/**
 * Overlay penceresini secilen moda ve ekran boyutuna gore gunceller; mod 0 ya da
 * "kadran" hedefinde overlay kaldirilir.
 */
internal fun OverlayUpdater(
    stateRef: Ref.ObjectRef<CameraSource?>,
    settings: ProcessingResult,
    mode: Int,
    visible: Boolean,
) {
    stateRef.element?.apply {
        // Throws IllegalStateException once the source is released.
        check(!released)
        var effective = mode
        val previousResources = synchronized(lock) {
            // Bastirilmis mod yeniden istenirse kapali (0) sayilir
            if (effective != 0 && effective == suppressedMode) effective = 0 else suppressedMode = 0
            if (currentMode != effective || currentSettings != settings) VideoFrameThrottle.reset()
            val resources = if (currentMode != effective) {
                // Taken under the lock but released only after the synchronized block.
                takeModeResources(currentMode).also {
                    if (effective != 0 && settings.targetMode != "kadran") {
                        primaryStats.reset()
                        secondaryStats.reset()
                        synchronized(sharedStatsLock) { sharedStats.reset() }
                    }
                }
            } else null
            if (effective != 0) renderer.state.viewport = AppUtils.buildViewport(settings, effective, settings.ratio)
            currentMode = effective
            currentSettings = settings
            resources
        }
        CameraSource.releaseModeResources(previousResources)
        if (effective == 0) VideoFrameThrottle.reset()
        if (effective != 0 && settings.targetMode != "kadran") {
            // Cerceve yalnizca sekil ya da gorunurluk degisince yenilenir
            if (settings.shape to visible != borderState) {
                borderState = settings.shape to visible
                borderView.run {
                    if (visible) {
                        background = GradientDrawable().apply {
                            when (settings.shape) {
                                "daire" -> shape = GradientDrawable.OVAL
                                "yuvarlak", "dikey" -> cornerRadius = dp(22).toFloat()
                                else -> cornerRadius = dp(4).toFloat()
                            }
                            setColor(0x00000000)
                            setStroke(dp(6), 0xFFE5262B.toInt())
                        }
                    }
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
            // Ayarlar, mod ya da ekran boyutu degistiyse boyut ve konum yeniden hesaplanir
            val screen = Point().also { windowManager.defaultDisplay.getSize(it) }
            // Any change of settings, mode or display size redoes outline, size and position.
            if (lastLayout != Triple(settings, effective, screen)) {
                renderer.state.cornerRadius = if (settings.shape == "daire") -1f
                else if (settings.shape == "yuvarlak" || settings.shape == "dikey") dp(22).toFloat()
                else dp(4).toFloat()
                val ratio = settings.ratio
                val available = screen.run { Pair(x - dp(32), max(1, y - dp(136))) }
                // Widest width that fits both the available width and the available height at this
                // ratio. With dp(n)=n, a 1000x800 screen and ratio 1.5 give available (968, 664);
                // 664*1.5 = 996, so fitted is 968.
                val fitted = available.let { (w, h) -> max(1, (h * ratio).toInt()).let { min(max(1, w), it) } }
                // Below ratio 1 the percent width is scaled by the ratio.
                val preferred = (screen.x * settings.size / 100).let {
                    if (ratio < 1f) (it * ratio).toInt() else it
                }
                // The lower bound is min(minimum, fitted) so the range stays valid; e.g. size 50
                // gives 500, which is kept, and height becomes 333.
                val width = preferred.coerceIn(min(dp(if (ratio < 1f) 120 else 180), fitted), fitted)
                val height = max(1, (width / ratio).toInt())
                overlayView.outlineProvider = ShapeOutlineProvider(settings, this@apply)
                overlayView.clipToOutline = true
                overlayView.invalidateOutline()
                val params2 = WindowManager.LayoutParams(width, height, 2038, 8, -3).apply {
                    gravity = 0x33
                }
                // Konum: kenar boslugu + aralik orani (0..1) * kalan serbest alan
                val (rangeX, rangeY) = settings.position(effective)
                val (screenW, screenH) = screen.run { Pair(x, y) }
                val margin = dp(16)

                val taskbar = dp(24)
                val dock = dp(112)
                val centerX = screenW - width
                val centerY = screenH - height
                // x spans margin to centerX minus margin. E.g. width 500 on a 1000-wide screen:
                // 0.5*468+16 = 250.
                val x = (rangeX.coerceIn(0f, 1f) * max(0, centerX - margin * 2) + min(margin, max(0, centerX))).toInt()
                // y keeps taskbar above and dock below. With centerY 467, rangeY 1 gives 331+24 =
                // 355.
                val y = (rangeY.coerceIn(0f, 1f) * max(0, centerY - taskbar - dock) + min(taskbar, max(0, centerY))).toInt()
                params2.x = x
                params2.y = y
                if (overlayAdded) windowManager.updateViewLayout(overlayView, params2)
                else {
                    windowManager.addView(overlayView, params2); overlayAdded = true
                }
                lastLayout = Triple(settings, effective, screen)
            }
        } else {
            if (overlayAdded) {
                windowManager.removeViewImmediate(overlayView); overlayAdded = false
            }
            // Forces a full layout on the next active call.
            lastLayout = null
        }
    }
}
