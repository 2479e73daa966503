package core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** AlphaKt under the name its callers use. */
object AlphaModifiers {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
