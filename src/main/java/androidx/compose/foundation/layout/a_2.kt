package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/** PaddingKt, OffsetKt and AspectRatioKt modifiers under their shrunk names; sizes are raw dp values. */
object a_2 {
    @JvmStatic
    fun e(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    /** offset with a density-scoped block, on an empty modifier. */
    @JvmStatic
    fun j(offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return Modifier.offset(offset as Density.() -> IntOffset)
    }

    @JvmStatic
    fun k(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))

    /** offset with its compiled default mask: bit 0 leaves x, bit 1 leaves y at zero. */
    @JvmStatic
    fun l(x: Float, y: Float, mask: Int, modifier: Modifier): Modifier = modifier.offset(
        x = if (mask and 1 != 0) Dp(0f) else Dp(x),
        y = if (mask and 2 != 0) Dp(0f) else Dp(y),
    )

    @JvmStatic
    fun n(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** padding(horizontal) as the camera grid's labels call it (vertical left at its default). */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, mask: Int): Modifier = modifier.padding(horizontal = Dp(horizontal))

    /** padding(horizontal, vertical) with its compiled default mask. */
    @JvmStatic
    fun p(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
        vertical = if (mask and 2 != 0) Dp(0f) else Dp(vertical),
    )

    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

    /** padding(start, top, end, bottom) with its compiled default mask. */
    @JvmStatic
    fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) Dp(0f) else Dp(start),
            top = if (mask and 2 != 0) Dp(0f) else Dp(top),
            end = if (mask and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom),
        )
}
