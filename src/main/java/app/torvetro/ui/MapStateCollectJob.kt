/*
 * Runs RequestExecutor.detectDrag on a pointer-input scope with four callbacks that all share one
 * state; invoke returns when detectDrag does.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.climate.ui.StateUpdateLambda
import app.gesture.RequestExecutor
import androidx.compose.ui.input.pointer.PointerInputScope

class MapStateCollectJob(
    private val mode: Int,
    private val state: MutableState<Any?>,
    private val onSelect: Function1<Any?, Any?>,
    private val onCancel: Function1<Any?, Any?>,
    private val repository: Cam16Color,
    private val visible: MutableState<Any?>
) {
    public final suspend fun invoke(
        scope: PointerInputScope
    ) {
        // Only ItemUpdateAction also receives the select and cancel callbacks, the repository and
        // the visibility state.
        RequestExecutor.detectDrag(
            scope,
            SelectionStateUpdate(mode, state, 0),
            ItemUpdateAction(onSelect, onCancel, state, repository, visible, 1),
            StateReaderAction(state, 29),
            StateUpdateLambda(state, 4)
        )
    }
}
