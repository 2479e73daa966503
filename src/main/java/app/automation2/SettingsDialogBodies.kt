package app.automation2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.byd.ui.EventForwarder
import app.byd.ui.MetrikMapper
import app.byd.ui.SelectableSection
import app.climate.theme.CarColorPalette
import app.input.localize
import app.recording.AppScreenFunctions
import app.torvetro.ui.SwitchLambda
import app.trip.AppPreferences
import app.trip.ColorTokens
import app.trip.ConsumptionUnit
import app.trip.DistanceUnit
import app.trip.FuelUnit
import app.trip.PowerUnit
import app.trip.PressureUnit
import app.trip.TemperatureUnit
import app.trip.UnitSelectionHolder
import java.util.Date

// Bodies of the settings dialogs in SettingsScreensKt. The startup and unit/language dialogs show
// the same panels as the settings page (SettingsPanelContent) in the dialog's own scrolling column: mode 1
// is the startup toggle in its section, mode 4 the language chips under their title. The unit/language
// body puts the display units section (UnitsSection) above the language chips.

/** Startup dialog: the "show at startup" toggle and, while overlay permission is missing, its note. */
@Composable
fun ColumnScope.StartupSettingsContent(
    settings: AppPreferences,
    context: Context,
    colors: CarColorPalette,
    showAtStartup: MutableState<Boolean>,
) = SettingsPanelContent(settings, context, colors, showAtStartup, 1).content(this)

/** Unit and language dialog (and the units page): the display units, then the language chips; [language] holds the chosen language code. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.UnitLanguageSettingsContent(
    colors: CarColorPalette,
    settings: AppPreferences,
    context: Context,
    language: MutableState<String>,
) {
    UnitsSection(settings)
    SettingsPanelContent(colors, settings, context, language as MutableState<Boolean>, 4).content(this)
}

/**
 * The display units under their title and note ("br.baslik", "br.aciklama"): one choice row per group over
 * its enum's entries, the selection in force (UnitSelectionHolder) marked. MetrikMapper names each option
 * (SwitchLambda 20 the clock's, with the time in that format); a tap hands the selection with that one field
 * replaced (EventForwarder) to SwitchLambda 19, which stores it as "birimler" and sets UnitSelectionHolder.
 */
@Composable
private fun UnitsSection(settings: AppPreferences) {
    val selection = UnitSelectionHolder.state.value
    val store = SwitchLambda(selection, 19, settings)
    PanelBolumu(title = localize("br.baslik"), subtitle = localize("br.aciklama")) {
        SelectableSection(localize("br.mesafe"), DistanceUnit.entries, selection.mesafe, named(MetrikMapper(selection, 0)), chosen(EventForwarder(store, selection, 4)))
        SelectableSection(localize("br.sicaklik"), TemperatureUnit.entries, selection.sicaklik, named(MetrikMapper(selection, 4)), chosen(EventForwarder(store, selection, 5)))
        SelectableSection(localize("br.guc"), PowerUnit.entries, selection.guc, named(MetrikMapper(selection, 5)), chosen(EventForwarder(store, selection, 6)))
        SelectableSection(localize("br.basinc"), PressureUnit.entries, selection.basinc, named(MetrikMapper(selection, 1)), chosen(EventForwarder(store, selection, 0)))
        SelectableSection(localize("br.tuketim"), ConsumptionUnit.entries, selection.tuketim, named(MetrikMapper(selection, 2)), chosen(EventForwarder(store, selection, 1)))
        SelectableSection(localize("br.yakit"), FuelUnit.entries, selection.yakit, named(MetrikMapper(selection, 3)), chosen(EventForwarder(store, selection, 2)))
        SelectableSection(localize("br.saat"), ColorTokens.entries, selection.saat, named(SwitchLambda(selection, 20, Date())), chosen(EventForwarder(store, selection, 3)))
    }
    AppScreenFunctions.spacer()
}

/** An option's label from a label function of the compiled form. */
private fun <E> named(label: (Any?) -> Any?): (E) -> String = { label(it) as String }

/** A choice handed to a handler of the compiled form. */
private fun <E> chosen(handler: (Any?) -> Any?): (E) -> Unit = { handler(it) }
