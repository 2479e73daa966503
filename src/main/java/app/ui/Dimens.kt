package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design sizes to dp: each value is divided by the scale (1.5 on the head unit). */
object Dimens {
    fun size(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((value / scale).dp)

    fun dp(scale: Float, value: Int): Dp = (value / scale).dp

    fun spacing(value: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)

    fun verticalSpacing(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)
}
