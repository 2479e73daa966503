package app.torvetro.arac.gosterge

import kotlinx.coroutines.flow.StateFlow

/** Where the route launcher reads the cluster helper's current mode and app. */
object SettingsStore {
    val settingsFlow: StateFlow<DisplaySetting> get() = GaugeAssistController.helperStateFlow
}
