/*
 * Builds a titled dialog frame around DashboardPanelContent and, separately, a row of toggle
 * options, each marked selected when its value equals the title.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.torvetro.ui2.ComponentUtils
import controls.ToggleOption
import app.input.localize

class SelectionDialogContent(private val title: String, private val options: List<Pair<String, String>>, private val onConfirm: (String) -> Unit) {
    @Composable fun Dialog(kapat: () -> Unit) = ComponentUtils.DialogFrame(title, kapat, content = {
        DashboardPanelContent(options, kapat, onConfirm, 1)
    }, action = localize("dz.secimNot"))

    @Composable fun FlowRowScope.Options() = options.forEach { (value, labelKey) ->
        val label = localize(labelKey); val selected = title == value
        // Remembering keyed on onConfirm and value keeps the same StringCallbackAction across
        // recompositions until either of them changes.
        ToggleOption(remember(onConfirm, value) { StringCallbackAction(6, value, onConfirm) }, label = label, selected = selected)
    }
}
