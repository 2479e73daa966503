package app.torvetro.scale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design sizes divided by the screen scale (ThemeLocals.localScale, 1.5 on the head unit): the outlined helpers the
 * dashboard and action rows call with (scale, design dp). "32 / 1.5 gives about 21.33" (DashboardContent).
 */
object ScaledUnits {
    /** [dp] / [scale], as a Dp value. */
    @JvmStatic
    fun scaled(scale: Float, dp: Int): Float = dp.toFloat() / scale

    /** Design pixels [px] at the head unit's 1.5 px per dp, as a Dp (the energy card's sizes). */
    @JvmStatic
    fun dp(px: Int): Dp = scaled(1.5f, px).dp

    /** Design pixels [px] at the head unit's 1.5 px per dp, as a text size. */
    @JvmStatic
    fun sp(px: Int): TextUnit = scaled(1.5f, px).sp

    /** [modifier] padded by [dp] / [scale] on every side. */
    @JvmStatic
    fun padded(scale: Float, dp: Int, modifier: Modifier): Modifier = modifier.padding(scaled(scale, dp).dp)

    /** [modifier] sized [width] wide and [height] / [scale] high (the 96 x 54 thumbnail). */
    @JvmStatic
    fun sized(height: Int, scale: Float, modifier: Modifier, width: Float): Modifier =
        modifier.size(width.dp, scaled(scale, height).dp)

    /** [modifier] sized [dp] / [scale] square. */
    @JvmStatic
    fun square(dp: Int, scale: Float, modifier: Modifier): Modifier = modifier.size(scaled(scale, dp).dp)

    /** Children spaced [dp] / [scale] apart. */
    @JvmStatic
    fun spacing(scale: Float, dp: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(scaled(scale, dp).dp)

    /** The measure policy of a row whose children are spaced [dp] / [scale] apart. */
    @JvmStatic
    fun rowPolicy(dp: Int, scale: Float, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        s.h0_2.b(spacing(scale, dp), alignment, composer, changed)
}
