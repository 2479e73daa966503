package camera

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.climate.theme.accent
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** A tappable line in the accent colour under a settings section (a suggestion or a one-step action). */
object InlineAction {
    /** [label] in [modifier]; a tap runs [action]. */
    @JvmStatic
    fun render(label: String, modifier: Modifier, action: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            Text(
                label,
                modifier.clickable(role = Role.Button) { action() },
                style = textStyle(17, 500).copy(color = LocalAppColors.current.accent),
            )
        }
}
