package app.shared

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.climate.theme.AppIcons
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.screens.AddProfileAction
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SettingsRow
import app.torvetro.ui.textStyle
import dashboard.CardType

/**
 * The profile editor's addable cards (kind 5): the "pp.eklenebilir" heading, then one row per card of the chosen
 * mode that the list does not hold yet ([available]); a row's add puts the card at the end of the list
 * (AddProfileAction) while the list holds fewer than 12. With nothing left to add, "pp.kartYok".
 */
class FeatureListContent(
    private val available: List<*>,
    private val features: List<*>,
    private val context: Context,
    private val profileState: MutableState<*>,
    private val modeState: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(localize("pp.eklenebilir"), style = textStyle(17, 500).copy(color = LocalAppColors.current.textSecondaryColor))
        }
        if (available.isEmpty()) {
            scope.item {
                Text(localize("pp.kartYok"), style = textStyle(17).copy(color = LocalAppColors.current.textSecondaryColor))
            }
        }
        val full = features.size >= 12
        scope.items(available.size) { index ->
            val card = available[index] as CardType
            SettingsRow(card.title(), null, index > 0, AppIcons.add(),
                if (full) null else ({ AddProfileAction(context, card, profileState, modeState, 3).invoke(); Unit }), null)
        }
    }
}
