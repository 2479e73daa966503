package app.torvetro.ui

import kotlinx.coroutines.flow.MutableStateFlow

/** The cockpit's "satir:..." row request (HomeState.kokpitPanel), as the dial settings' position switch sets it. */
object CloudStateHolder {
    @JvmStatic
    val instance: MutableStateFlow<String?> get() = HomeState.kokpitPanel
}
