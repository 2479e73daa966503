package app.torvetro.arac.gosterge

import android.graphics.Point
import android.view.View
import android.view.WindowManager
import kotlin.math.max

/**
 * The position of the floating gauge window, as its drag listener (DragTouchListener mode 1) moves it:
 * [posX]/[posY] keep the requested spot, [applyPosition] clamps it onto the screen and lays the window
 * out there (adding it when asked). While [locked] the window does not follow drags. The window is the
 * one given to [attach].
 */
object FloatingGauge {
    @JvmStatic var posX = 16
    @JvmStatic var posY = 100
    @JvmStatic var locked = false
    private var wm: WindowManager? = null
    private var view: View? = null
    private var params: WindowManager.LayoutParams? = null

    /** Binds the gauge window; its current position becomes the requested one. */
    fun attach(wm: WindowManager, view: View, params: WindowManager.LayoutParams) {
        this.wm = wm; this.view = view; this.params = params
        posX = params.x; posY = params.y
    }

    fun applyPosition(addNew: Boolean) {
        val v = view ?: return
        val wm = wm ?: return
        val lp = params ?: return
        @Suppress("DEPRECATION")
        val screen = Point().also { wm.defaultDisplay.getSize(it) }
        lp.x = posX.coerceIn(0, max(0, screen.x - lp.width))
        lp.y = posY.coerceIn(0, max(0, screen.y - lp.height))
        runCatching { if (addNew) wm.addView(v, lp) else wm.updateViewLayout(v, lp) }
    }
}
