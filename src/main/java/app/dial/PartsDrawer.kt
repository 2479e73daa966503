/*
 * Draw callback that optionally fills the dial background and then draws a range of the dial's
 * parts in order, each at full opacity through the GaugeRenderer.
 */
package app.dial

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.MutableLongState

internal class PartsDrawer(
    val invalidationTrigger: Boolean,
    val cacheLayer: MutableLongState,
    val renderBackground: Boolean,
    val dimens: GaugeRenderer,
    val workingDial: DialFile,
    val partIndices: IntRange
) : Function1<DrawScope, Unit> {

    override fun invoke(dn: DrawScope) {
        // When invalidationTrigger is true, the cache layer state is cleared before anything is
        // drawn in this pass.
        if (this.invalidationTrigger) {
            this.cacheLayer.clear()
        }
        val gauge = this.dimens
        val showBackground = this.renderBackground
        val dial = this.workingDial
        // The background goes first, so every part is painted on top of it.
        if (showBackground) {
            dn.drawRect(gauge.resolveColor(dial.background))
        }

        // partIndices index into dial.parts, so an index past the end throws. An empty range draws
        // only the background, if that is enabled.
        for (i in this.partIndices) {
            gauge.drawWithOpacity(dn, dial.parts[i], 1f, null)
        }
    }
}
