package actions

import androidx.compose.runtime.Composable
import app.climate.theme.ScreenState

/**
 * A search entry that opens a settings sheet ([sheet], given its close action) in the screen's
 * panel; closing the sheet closes the panel. [kind] is the entry kind of the search list (22).
 */
class OpenSheetAction(val sheet: @Composable (() -> Unit) -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val panel = (state as ScreenState).panel
        panel.show { sheet(panel.onClose) }
    }
}
