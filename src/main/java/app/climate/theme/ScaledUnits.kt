package app.climate.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Design pixels (1.5 px per dp, as [DesignDp]) as Dp and as text sizes. */
object ScaledUnits {
    @JvmStatic
    fun dp(px: Int): Dp = (px / 1.5f).dp

    @JvmStatic
    fun sp(px: Int): TextUnit = (px / 1.5f).sp
}
