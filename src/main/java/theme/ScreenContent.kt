package theme

import androidx.compose.runtime.Composable
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.climate.theme.renderSectionByType

/** A home tab's screen inside a panel (PanelContent kind 2): the same screen the tab bar shows for [screen]. */
@Composable
fun ScreenContent(screen: Screen, holder: ScreenState) {
    renderSectionByType(screen, holder)
}
