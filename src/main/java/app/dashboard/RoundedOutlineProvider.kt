package app.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class RoundedOutlineProvider(val host: PreviewTextureView) : ViewOutlineProvider() {
    /**
     * Reads host.cornerRadius on each call, so radius changes apply once the outline is rebuilt.
     */
    override fun getOutline(v: View, o: Outline) {
        o.setRoundRect(0, 0, v.width, v.height, host.cornerRadius)
    }
}
