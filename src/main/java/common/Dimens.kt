package common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design sizes to dp on the head unit: a design value divided by 1.5 (as SupportScreen sizes its parts). */
object Dimens {
    fun scaled(value: Int): Dp = (value / 1.5f).dp
}
