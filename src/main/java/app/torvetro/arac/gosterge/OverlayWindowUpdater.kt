package app.torvetro.arac.gosterge

import android.view.WindowManager

/**
 * The mirror panel's window focus switch: true lets the overlay window take focus (for the
 * keyboard), false gives it back to the app below, updating the shown window.
 */
class OverlayWindowUpdater(
    private val lp: WindowManager.LayoutParams,
    private val wm: WindowManager,
) : (Boolean) -> Unit {
    override fun invoke(focusable: Boolean) {
        val v = GostergeOverlay.view ?: return
        val flags = if (focusable) {
            lp.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
        } else {
            lp.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        if (flags == lp.flags) return
        lp.flags = flags
        runCatching { wm.updateViewLayout(v, lp) }
    }
}
