package app.climate.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Tasarım birimi: değer 1.5'e bölünür (TextStyles.scaleFloat ile aynı ölçek), 24 birim 16 dp olur. */
val Number.sdp: Dp get() = (toFloat() / 1.5f).dp

/** Yazı boyutu için aynı ölçek: 24 birim 16 sp olur. */
val Number.ssp: TextUnit get() = (toFloat() / 1.5f).sp

fun scaledSp(value: Number): TextUnit = value.ssp
