package banner

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A request to switch the main screen to a tab, by its [app.climate.theme.Screen] name. The main
 * screen (renderMainScreen) switches when the value names a tab; null or other text changes nothing.
 */
object NavigationRequests {
    val route: MutableStateFlow<String?> = MutableStateFlow(null)
}
