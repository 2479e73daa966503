/*
 * Wraps settings content as a composable lambda that can be passed wherever composable content is
 * expected. The order of the constructor arguments sets the behaviour. With state first, it
 * renders SettingsPageContent. With page first, it picks a screen from the RunMode entry and
 * passes the drawer's navState, or its current value, to screens that need it.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.ui.ComposeHelpers
import app.byd.ui.MetricViews
import app.climate.theme.RunMode
import app.consumption.ui.BydScreens
import app.recording.CompletionRequestFilter
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.i18n.Strings
import app.recording.AppScreens
import app.torvetro.ui2.ComponentUtils
import app.climate.theme.text

internal class SettingsContentLambda private constructor(
    private val mode: Int,
    val state: DrawerMenu,
    val page: RunMode,
) : @Composable () -> Unit {
    /**
     * State-first argument order selects mode 0, the SettingsPageContent path.
     */
    constructor(state: DrawerMenu, page: RunMode) : this(0, state, page)

    /**
     * Page-first argument order selects mode 1, the dispatch by page. The two overloads differ
     * only in parameter order, so swapping the arguments changes which content is shown.
     */
    constructor(page: RunMode, state: DrawerMenu) : this(1, state, page)

    @Composable
    override fun invoke() {
        // The early return keeps mode 0 from also running the dispatch below.
        if (mode == 0) {
            SettingsPageContent(state, page)
            return
        }
        // forwardedState is just another name for state. Any RunMode entry with an ordinal above 9
        // reaches the else branch and throws NoWhenBranchMatchedException.
        val forwardedState = state
        // The page's position in RunMode selects the screen to show.
        when (page.ordinal) {
            0 -> BydScreens.SettingsScreen(forwardedState.navState)
            1 -> MetricViews.renderMetricList(forwardedState.navState.currentValue())
            2 ->
                if (YetenekDeposu.guncel.yetenekler.gostergeAktarimi) {
                    DashboardComponents.DisplaySettingsScreen()
                } else {
                    // The padding works out to 24 / 1.5 = 16 dp, and the text colour comes from
                    // the current LocalAppColors.
                    Text(
                        text = Strings.localize("dl5.uyari"),
                        modifier = Modifier.padding((24.toFloat() / 1.5f).dp),
                        style = textStyle(22, 500).copy(color = LocalAppColors.current.text),
                    )
                }
            3 -> ComponentUtils.showMeasurementCard(forwardedState.navState.currentValue())
            4 -> ComposeScreens.showDialogs()
            5 -> ComposeScreens.SetupScreen()
            6 ->
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    CompletionRequestFilter.SummaryScreen()
                }
            7 -> BydScreens.renderHostSection()
            8 -> AppScreens.GuideContent()
            9 ->
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    ComposeHelpers.handleDestination()
                }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
