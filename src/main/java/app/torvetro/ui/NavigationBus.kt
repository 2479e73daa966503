package app.torvetro.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** DispatchTask's name for the cockpit page requests ([HomeState.kokpitPanel]: "sayfa:yolculuk", ...). */
object NavigationBus {
    val pageRequest: MutableStateFlow<String?> get() = HomeState.kokpitPanel
}
