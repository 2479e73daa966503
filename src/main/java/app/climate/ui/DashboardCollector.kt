/*
 * Runs drag-gesture detection on a pointer input scope with callbacks that share one state holder.
 * Each drag step is consumed, and its horizontal delta is passed to the FetchConfig held in that
 * state.
 */
package app.climate.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.climate.common.DragStartLambda

internal class DashboardCollector(private val label: String, private val state: MutableState<Any?>) {

    suspend fun collect(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = DragStartLambda(label, 4, state),
            onDragEnd = DragEndLambda(label, state, 0),
            onDragCancel = ItemLambda(state, 0),
            onDrag = StateUpdateLambda(state, 0),
        )
    }
}
