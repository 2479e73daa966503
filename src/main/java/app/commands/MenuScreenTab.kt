package app.commands

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.climate.theme.ScreenState

/**
 * The SISTEM tab of the main screen: the settings list, or the settings page open in
 * [ScreenState.layout] ([MenuScreenKt.ScreenRoute]).
 */
@Composable
fun MenuScreen(controller: ScreenState) {
    MenuScreenKt.ScreenRoute(controller, currentComposer, 0)
}
