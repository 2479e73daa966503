package actions

import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.torvetro.ui.HomeState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A search entry that opens a tab ([screen]); where [pages] names a page or row of it (as
 * "sayfa:kayitlar"), that page is requested too. [kind] is the entry kind of the search list (27).
 */
class OpenScreenAction(val pages: Map<Screen, String>, val kind: Int, val screen: Screen) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) {
        (state as ScreenState).gitIslevi(screen, null)
        val page = pages[screen]
        if (!page.isNullOrEmpty()) (HomeState.kokpitPanel as MutableStateFlow<Any?>).value = page
    }
}
