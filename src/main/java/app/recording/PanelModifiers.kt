package app.recording

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifiers of the floating panels. */
object PanelModifiers {
    /** The panel's drop shadow in its [shape] (elevation guessed: 12 dp). */
    fun panelShadow(modifier: Modifier, shape: Shape): Modifier = modifier.shadow(12.dp, shape)
}
