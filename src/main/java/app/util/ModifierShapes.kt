package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip under the name its callers use. */
object ModifierShapes {
    @JvmStatic
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
