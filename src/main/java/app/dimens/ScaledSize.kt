package app.dimens

import androidx.compose.ui.Modifier

/** [modifier] sized [value] design units at [scale] ([app.layout.scaledSize]). */
fun scaledSize(value: Int, scale: Float, modifier: Modifier): Modifier = app.layout.scaledSize(value, scale, modifier)
