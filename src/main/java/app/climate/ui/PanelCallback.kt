package app.climate.ui

import androidx.compose.runtime.MutableState

/**
 * The panel editor's pick (kind 0): hands the picked button to [onSelect]. Outside multi-pick [editing]
 * a pick also ends the edit: the editor closes ([panelState] false) and [onChange] is told.
 */
class PanelCallback(
    private val onSelect: Function1<Any?, Any?>,
    private val editing: Boolean,
    private val onChange: Function0<Any?>,
    private val panelState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        onSelect(item)
        if (!editing) {
            panelState.value = false
            onChange()
        }
        return Unit
    }
}
