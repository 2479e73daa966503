package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the main screen is asked to go ("kat:..." category, "sayfa:..." page), and its open menu/selection/dialog. */
object NavigationState {
    val target: MutableStateFlow<String?> = MutableStateFlow(null)
    val refreshRequests: MutableSharedFlow<Boolean> = MutableSharedFlow(extraBufferCapacity = 1)
    val menuOpen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selection: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dialog: MutableStateFlow<Any?> = MutableStateFlow(null)
}
