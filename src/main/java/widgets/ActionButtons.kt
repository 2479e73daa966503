package widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.danger
import app.torvetro.ui.ActionButton
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The full-width buttons at the foot of the compiled settings panels. */
object ActionButtons {
    /** An outlined full-width button; [destructive] (default bit 1: false) draws the outline in the danger colour. */
    @JvmStatic
    fun outlined(label: String, destructive: Boolean, onClick: Function0<Any?>, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            val danger = if (defaults.isDefault(1)) false else destructive
            ActionButton(
                label,
                modifier = Modifier.fillMaxWidth()
                    .border(1.dp, if (danger) colors.danger else colors.border, RoundedCornerShape((18 / 1.5f).dp)),
                onClick = { onClick() },
            )
        }
}
