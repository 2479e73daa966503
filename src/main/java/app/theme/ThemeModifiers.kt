package app.theme

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Modifiers drawn in the theme's colours. */
object ThemeModifiers {
    /** The panel's outline: [width] in [color] along [shape]. */
    fun panelBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
}
