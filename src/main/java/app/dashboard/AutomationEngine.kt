package app.dashboard

import android.view.View

/** View helpers of the dashboard's mirror factories. */
object AutomationEngine {
    /** Scales [view] by [scale] on both axes about its centre (View.scaleX/scaleY). */
    @JvmStatic
    fun applyScale(view: View, scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }
}
