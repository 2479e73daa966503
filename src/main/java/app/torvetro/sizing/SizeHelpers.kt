package app.torvetro.sizing

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes written as a design value divided by a scale (28 / 1.5f is about 18.67dp). */
object SizeHelpers {
    /** [modifier] sized to [value] / [scale] dp on both sides. */
    fun fractionSize(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((value / scale).dp)

    /** [value] / [scale] as dp. */
    fun scaled(scale: Float, value: Int): Dp = (value / scale).dp
}
