package modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** ClickableKt under the name its callers use. */
object ClickableModifier {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: Function0<*>): Modifier =
        modifier.clickable(enabled = enabled) { onClick() }
}
