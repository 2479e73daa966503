package app.recording

import android.content.res.Resources
import android.os.HandlerThread
import app.dashboard.ComponentFactory

/** The thread part of the overlay renderer: its signal-window thread. */
class RadiusCalculator {
    /**
     * [dp] density-independent pixels as whole pixels, as a Float: the overlay's corner radius
     * (OverlayUpdater sets the same corners as dp(22) and dp(4)). The renderer's own context is not
     * written here, so the screen's density comes from the system resources.
     */
    fun radius(dp: Int): Float = (dp * Resources.getSystem().displayMetrics.density).toInt().toFloat()

    companion object {
        /** "TorvetroSinyalPencere", started on first use (ComponentFactory(26)). */
        @JvmField
        val signalWindowThread: Lazy<HandlerThread> = lazy { ComponentFactory(26).invoke() as HandlerThread }
    }
}
