/*
 * Builds the settings panel as a chain of modes, each wrapping a lower one. The default branch
 * puts mode 4 into a panel body, mode 4 puts mode 3 into a titled language section, and mode 3
 * lays out the language chips. Separately, mode 2 wraps mode 1 in a panel body, mode 1 wraps mode
 * 0 in an untitled section, and mode 0 shows the startup toggle. Each wrapping branch builds a
 * fresh instance with the same dependencies and only the mode changed.
 */
package app.automation2

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.i18n.AppLanguages
import app.layout.Layouts
import app.recording.AppScreenFunctions
import app.trip.AppPreferences
import app.ui.Dimens
import app.ui2.DashboardContentLambda
import app.input.localize
import app.torvetro.ui.SettingsToggleHandler
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

@OptIn(ExperimentalLayoutApi::class)
class SettingsPanelContent(
    private val repository: AppPreferences,
    private val context: Context,
    private val uiState: CarColorPalette,
    private val showDialog: MutableState<Boolean>,
    private val mode: Int,
) {

    /**
     * Takes the palette first and only reorders its arguments for the primary constructor; mode 4
     * and the default branch build through it.
     */
    constructor(
        uiState: CarColorPalette,
        repository: AppPreferences,
        context: Context,
        showDialog: MutableState<Boolean>,
        mode: Int,
    ) : this(repository, context, uiState, showDialog, mode)

    val content: @Composable ColumnScope.() -> Unit = {
        when (mode) {
            0 -> {
                val ao = localize("ao.baslik"); val alt = localize("ao.alt")
                // Remembered per repository, so the handler is rebuilt only when the repository
                // changes and not on every recomposition.
                val onToggle = remember(repository) { SettingsToggleHandler(repository, showDialog, 8) }
                showStartupToggle(ao, alt, showDialog.value, onToggle)
                // Overlay permission is still missing while the option is on
                if (showDialog.value && !Settings.canDrawOverlays(context)) {
                    Text(localize("ao.izinYok"), style = TextStyles2.small.copy(color = uiState.text))
                }
            }

            // Mode 1 places the mode-0 toggle inside a section with no title.
            1 -> PanelBolumu(content = SettingsPanelContent(
                repository,
                context, uiState, showDialog, 0
            ).content)

            2 -> PanelGovdesi(SettingsPanelContent(
                repository,
                context, uiState, showDialog, 1
            ).content)

            3 -> {
                val dil = localize("dil.otomatik")
                // The automatic entry always comes first, followed by one pair per entry of
                // AppLanguages.languages, so two languages give three chips.
                val list = listOf("otomatik" to dil) + AppLanguages.languages.map { it.label to it.name }
                // Both the horizontal and the vertical spacing are built from 10 and 1.5f.
                FlowRow(
                    horizontalArrangement = Layouts.horizontalSpacing(10, 1.5f),
                    verticalArrangement = Dimens.verticalSpacing(1.5f, 10),
                    content = DashboardContentLambda(list, uiState, repository, context, showDialog, 17).content,
                )
                // The note sits below the chips in the same section, in the secondary text color.
                Text(localize("dil.not"), style = TextStyles2.small.copy(color = uiState.textSecondaryColor))
            }

            4 -> {
                val title = localize("dil.baslik")
                PanelBolumu(title = title, content = SettingsPanelContent(
                    uiState,
                    repository, context, showDialog, 3
                ).content)
                // The spacer comes after the language section in the surrounding column.
                AppScreenFunctions.spacer()
            }

            else -> PanelGovdesi(SettingsPanelContent(
                uiState,
                repository, context, showDialog, 4
            ).content)
        }
    }
}
