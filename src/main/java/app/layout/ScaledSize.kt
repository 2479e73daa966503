package app.layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A square size of [value] / [scale] dp on [modifier] (icon sizes written in panel pixels, 1.5 px per dp). */
fun scaledSize(value: Int, scale: Float, modifier: Modifier): Modifier = modifier.size(Dp(value / scale))
