package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.textSecondaryColor
import app.torvetro.ui2.composeWith
import historyui.HistoryViewModel

/** The trailing of a history row that offers an action (kind 2): a forward chevron in the muted colour. */
class HistoryTrailing(private val colors: HistoryViewModel, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            Icon(AppIcons.chevron, null, Modifier.size((20 / 1.5f).dp), tint = colors.textSecondaryColor)
        }
    }
}
