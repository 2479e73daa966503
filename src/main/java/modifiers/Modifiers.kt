package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** AlphaKt under the name its callers use. */
object Modifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
