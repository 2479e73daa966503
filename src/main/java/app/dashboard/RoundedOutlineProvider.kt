package app.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundedOutlineProvider(val host: PreviewTextureView?) : ViewOutlineProvider() {
    /** The fixed radius (px) used without a host view. */
    private var radius = 0f

    /** DashboardScreens.attachLaunchAction's form: a fixed corner radius for any view. */
    constructor(radius: Float) : this(null) {
        this.radius = radius
    }

    /**
     * Reads host.cornerRadius on each call, so radius changes apply once the outline is rebuilt.
     */
    override fun getOutline(v: View, o: Outline) {
        o.setRoundRect(0, 0, v.width, v.height, host?.cornerRadius ?: radius)
    }
}
