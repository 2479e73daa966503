package app.dimens

import androidx.compose.ui.Modifier

/** [modifier] padded by [value] design units at [scale] ([scaling.scaledPadding]). */
fun scaledPadding(scale: Float, value: Int, modifier: Modifier): Modifier = scaling.scaledPadding(scale, value, modifier)
