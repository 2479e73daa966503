package app.climate.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Tasarım birimi: değer 1.5'e bölünür (TextStyles.scaleFloat), 24 birim 16 dp olur. */
val Number.sdp: Dp get() = TextStyles.scaleFloat(this).dp

/** Yazı boyutu için aynı ölçek: 24 birim 16 sp olur. */
val Number.ssp: TextUnit get() = TextStyles.scaleFloat(this).sp

fun scaledSp(value: Number): TextUnit = value.ssp
