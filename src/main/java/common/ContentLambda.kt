package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.textMuted
import app.i18n.AppLanguages
import app.torvetro.ui2.composeWith

/**
 * Trailing text of a status row (kind 17: a window's open percentage). An unknown value shows a
 * dash; an open window is drawn in the accent colour, a closed one muted.
 */
class ContentLambda(
    val value: Int?,
    val kind: Int,
    val colors: CarColorPalette,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) {
                Text(
                    if (value == null) "—" else AppLanguages.formatPercent(0, value.toDouble()),
                    style = TextStyles2.label.copy(color = if (value != null && value > 0) colors.accent else colors.textMuted)
                )
            }
        }
        return Unit
    }
}
