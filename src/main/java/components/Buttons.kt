package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** The text buttons of the compiled list items (composer, changed and default bits as compiled). */
object Buttons {
    /** A text button in the accent colour, [icon] before it when given (mask bit 2: none). */
    @JvmStatic
    fun textButton(label: String, icon: ImageVector?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        widgets.Buttons.LinkButton(label, if (defaults and 2 != 0) null else icon, onClick, composer, changed, defaults)
}
