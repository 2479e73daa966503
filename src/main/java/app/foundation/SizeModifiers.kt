package app.foundation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** SizeKt under the name its callers use. */
object SizeModifiers {
    @JvmStatic
    fun fillMax(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
}
