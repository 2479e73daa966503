package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** SizeKt's modifiers under their shrunk names; sizes are passed as raw dp values. */
object c_2 {
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun g(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** [i] with a whole dp height. */
    @JvmStatic
    fun i(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))

    /** heightIn with its compiled default mask: bit 0 leaves min, bit 1 leaves max unspecified. */
    @JvmStatic
    fun k(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier = modifier.heightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

    /** heightIn as above, with the max given as a whole dp value. */
    @JvmStatic
    fun k(min: Float, max: Int, mask: Int, modifier: Modifier): Modifier = k(min, max.toFloat(), mask, modifier)

    /** requiredSizeIn with its compiled default mask over minWidth, minHeight, maxWidth, maxHeight. */
    @JvmStatic
    fun n(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.requiredSizeIn(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            minHeight = if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            maxWidth = if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
            maxHeight = if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight),
        )

    @JvmStatic
    fun o(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** [p] with the sizes already as Dp (WidgetImageContent). */
    @JvmStatic
    fun p(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    @JvmStatic
    fun s(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
