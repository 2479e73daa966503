/*
 * Clips a view to the shape named in config. "daire" gives an oval that fills the view, and any
 * other value gives a rounded rectangle.
 */
package app.recording

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class ShapeOutlineProvider(
    private val config: ProcessingResult,
    private val cornerRadius: RadiusCalculator
) : ViewOutlineProvider() {

    override fun getOutline(v: View, o: Outline) {
        if (config.shape == "daire") {
            o.setOval(0, 0, v.width, v.height)
        } else {
            val width = v.width
            val height = v.height
            val isRounded = config.shape == "yuvarlak"
            // The radius input is 22 for "yuvarlak" or "dikey" and 4 otherwise, resolved through
            // cornerRadius.
            o.setRoundRect(0, 0, width, height, cornerRadius.radius(if (isRounded || config.shape == "dikey") 22 else 4))
        }
    }
}
