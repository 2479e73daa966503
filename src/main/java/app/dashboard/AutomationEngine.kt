package app.dashboard

import android.view.View

/** View helpers of the dashboard's mirror factories. */
object AutomationEngine {
    /** Scales [view] by [scale] on both axes about its centre (View.scaleX/scaleY); 0 (no zoom) keeps it unscaled. */
    @JvmStatic
    fun applyScale(view: View, scale: Float) {
        val factor = if (scale > 0f) scale else 1f
        view.scaleX = factor
        view.scaleY = factor
    }
}
