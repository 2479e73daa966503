package components

import kotlinx.coroutines.flow.MutableStateFlow

/** The status screen's chosen style; the app's own layout until another is chosen. */
object StyleStore {
    val style: MutableStateFlow<DashboardStyle> = MutableStateFlow(DashboardStyle.TORVETRO)
}
