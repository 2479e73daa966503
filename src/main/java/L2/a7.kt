package L2

import androidx.compose.ui.unit.Constraints

/** R8-merged helpers under their shrunk name: Constraints factories. */
object a7 {
    @JvmStatic
    fun H(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** Constraints(maxWidth = maxWidth, maxHeight = maxHeight) with its compiled default mask. */
    @JvmStatic
    fun d(maxWidth: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
        maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    )
}
