package app.torvetro.ui

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Draws the locked screen's [snapshot] over the host area. It is clipped to [left]..[right], moved
 * right by [shift] (the host span's centre against the screen's), zoomed by [zoom] about the centre,
 * and faded to [fade]. SpeedometerScreen computes all of these from the lock scale; [maxWidth] is the
 * screen width the snapshot covers.
 */
class SnapshotDrawer(
    private val left: Float,
    private val right: Float,
    private val shift: Float,
    private val zoom: Float,
    private val maxWidth: Float,
    private val snapshot: ImageBitmap,
    private val fade: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        clipRect(left = left, top = 0f, right = right, bottom = size.height) {
            withTransform({
                translate(left = shift)
                scale(zoom, zoom, pivot = center)
            }) {
                drawImage(
                    snapshot,
                    dstSize = IntSize(maxWidth.roundToInt(), size.height.roundToInt()),
                    alpha = fade,
                )
            }
        }
    }
}

/**
 * Places a divider's handle: [position] is the divider as a fraction of [length] (the height for kind 1,
 * stacked; the width for kind 2), and the handle of [handlePx] is centred on it.
 */
class DividerOffset(
    private val position: Float,
    private val length: Float,
    private val handlePx: Float,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val at = (position * length - handlePx / 2f).roundToInt()
        return if (kind == 1) IntOffset(0, at) else IntOffset(at, 0)
    }
}
