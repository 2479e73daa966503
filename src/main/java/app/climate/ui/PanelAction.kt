package app.climate.ui

import androidx.compose.runtime.MutableState

/** The panel editor's close (kind 0): the editor closes ([panelState] false); after a multi-pick [editing] session [onChange] is told. */
class PanelAction(
    private val editing: Boolean,
    private val onChange: Function0<Any?>,
    private val panelState: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        panelState.value = false
        if (editing) onChange()
        return Unit
    }
}
