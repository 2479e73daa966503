package app.automation2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.trip.AppPreferences

// Bodies of the settings dialogs in SettingsScreensKt. The startup and unit/language dialogs show
// the same panels as the settings page (SettingsPanelContent), in the page's nesting: mode 2 is the
// startup toggle in its section and body, mode 5 the language chips under their title.

/** Startup dialog: the "show at startup" toggle and, while overlay permission is missing, its note. */
@Composable
fun ColumnScope.StartupSettingsContent(
    settings: AppPreferences,
    context: Context,
    colors: CarColorPalette,
    showAtStartup: MutableState<Boolean>,
) = SettingsPanelContent(settings, context, colors, showAtStartup, 2).content(this)

/** Unit and language dialog: the language chips; [language] holds the chosen language code. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.UnitLanguageSettingsContent(
    colors: CarColorPalette,
    settings: AppPreferences,
    context: Context,
    language: MutableState<String>,
) = SettingsPanelContent(colors, settings, context, language as MutableState<Boolean>, 4).content(this)
