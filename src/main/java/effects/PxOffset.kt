package effects

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The offset of the split screen's toolbar: [x] px from the left edge (kind 1: along the width). [density] is kept
 * because the screen rebuilds the block when it changes.
 */
class PxOffset(private val x: Float, private val density: Density, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset =
        if (kind == 1) IntOffset(x.roundToInt(), 0) else IntOffset(0, x.roundToInt())
}
