package shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object Outlined {
    @JvmStatic
    fun spacing(dp: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"
}
