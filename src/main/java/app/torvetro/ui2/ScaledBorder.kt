package app.torvetro.ui2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A border [width] design pixels wide, written as design value / 1.5 dp like the sizes beside its callers. */
fun Modifier.scaledBorder(width: Int, color: Color, shape: Shape): Modifier = border((width / 1.5f).dp, color, shape)
