package app.commands

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.automation2.showAboutSection
import app.automation2.showConnectionSection
import app.automation2.showNotificationSection
import app.automation2.showPhoneControlSection
import app.automation2.showStartupToggle
import app.automation2.showUnitLanguageSection
import app.automation2.report
import app.climate.theme.ScreenState
import app.torvetro.ui.SettingsSheets
import store.MeasurementStore

/**
 * The SISTEM tab of the main screen: the settings list, or the settings page open in
 * [ScreenState.layout] ([MenuScreenKt.ScreenRoute]). A settings card's request (SettingsRequests)
 * opens its sheet in the screen's panel.
 */
@Composable
fun MenuScreen(controller: ScreenState) {
    MenuScreenKt.ScreenRoute(controller, currentComposer, 0)
    val request = SettingsRequests.open.collectAsState().value
    LaunchedEffect(request) {
        if (request == null) return@LaunchedEffect
        SettingsRequests.open.value = null
        val panel = controller.panel
        panel.show {
            val close = panel.onClose
            when (request) {
                0, 1 -> showConnectionSection(request == 1, close)
                2 -> showPhoneControlSection(close)
                3 -> showStartupToggle(close)
                4 -> showNotificationSection(close)
                5 -> showUnitLanguageSection(close)
                6 -> SettingsSheets.lockScreen(close)
                7 -> SettingsSheets.updateScreen(close)
                8 -> SettingsSheets.licenseScreen(close)
                else -> showAboutSection(MeasurementStore.report.collectAsState().value, close)
            }
        }
    }
}
