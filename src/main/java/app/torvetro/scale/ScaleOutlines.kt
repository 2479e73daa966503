package app.torvetro.scale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ScaleOutlines {
    @JvmStatic
    fun dp(scale: Float, dp: Int): Float = dp * scale

    @JvmStatic
    fun spacedBy(scale: Float, dp: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)
}
