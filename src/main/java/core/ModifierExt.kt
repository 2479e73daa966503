package core

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Modifier helpers under the names the dashboard lambdas call. */
object ModifierExt {
    /** Clips [modifier]'s content to [shape]. */
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = ClipModifiers.clip(modifier, shape)
}
