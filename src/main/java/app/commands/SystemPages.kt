package app.commands

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.byd.ui.MetricViews
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.climate.ui.ComposeHelpers
import app.consumption.ui.BydScreens
import app.input.localize
import app.recording.AppScreens
import app.recording.CompletionRequestFilter
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.ui.ComposeScreens
import app.torvetro.ui.DashboardComponents
import app.torvetro.ui.DisplaySettingsScreen
import app.torvetro.ui.GuideContent
import app.torvetro.ui.SettingsScreen
import app.torvetro.ui.SetupScreen
import app.torvetro.ui.handleDestination
import app.torvetro.ui.renderHostSection
import app.torvetro.ui.showDialogs
import app.torvetro.ui.showMeasurementCard
import app.torvetro.ui2.ComponentUtils

/**
 * The pages of the system tab's settings list for the Java screen (MenuScreenKt.ScreenRoute via
 * PageSlot), from the ScreenState it holds. They are the drawer's pages (SettingsContentLambda,
 * CameraScreens.showSystemAlert) with the screen state in place of the drawer.
 */
object SystemPages {
    /** The page body, chosen by the page's place in RunMode (as SettingsContentLambda's mode 1). */
    @JvmStatic
    @Composable
    fun PageBody(state: ScreenState, page: RunMode) {
        when (page) {
            RunMode.ARACIM -> BydScreens.SettingsScreen(state)
            RunMode.OLCUMLER -> MetricViews.renderMetricList(state.currentValue())
            // Without the gauge hand-over ability a warning is shown instead.
            RunMode.GOSTERGE ->
                if (YetenekDeposu.guncel.yetenekler.gostergeAktarimi) {
                    DashboardComponents.DisplaySettingsScreen()
                } else {
                    Text(localize("dl5.uyari"), modifier = Modifier.padding(16.dp))
                }
            RunMode.AYARLAR -> ComponentUtils.showMeasurementCard(state.currentValue())
            RunMode.SINYAL_KAMERA -> ComposeScreens.showDialogs()
            RunMode.OTOMASYON -> ComposeScreens.SetupScreen()
            RunMode.GORUNUM ->
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    CompletionRequestFilter.SummaryScreen()
                }
            RunMode.ABRP -> BydScreens.renderHostSection()
            RunMode.YARDIMCI -> AppScreens.GuideContent()
            RunMode.MEDYA ->
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    ComposeHelpers.handleDestination()
                }
        }
    }
}
