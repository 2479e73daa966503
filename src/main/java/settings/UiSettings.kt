package settings

import app.torvetro.ui.HomeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The main screen's view choices as the main screen reads them (renderMainScreen): the same flows
 * [HomeState] keeps, so a choice saved from the settings (saveHomeScreenPreference,
 * saveAppScreenPreference, "farlarYanik") shows at once. [loaded] and [lock] make the preferences
 * be read into them only once per process.
 */
object UiSettings {
    val lock = Any()

    @Volatile
    var loaded: Boolean = false

    /** "yeniAnaEkran": the new (cockpit) home screen. */
    val newHomeScreenState: MutableStateFlow<Boolean> get() = HomeState.newHomeScreen
    val newHomeScreen: StateFlow<Boolean> get() = HomeState.newHomeScreenState

    /** "cubukUygulamaEkraninda": the floating bar is shown on the app screen too. */
    val barOnAppScreen: MutableStateFlow<Boolean> get() = HomeState.cubukAppScreen
    val floatingBar: StateFlow<Boolean> get() = HomeState.cubukAppScreenState

    /** "farlarYanik" (ContextAction kind 15 sets the same flow). */
    val headlightsOn: MutableStateFlow<Boolean> get() = HomeState.homeSettingEnabled
}
