package app.editor

import androidx.compose.runtime.MutableState

/**
 * onDragCancel of the zone editor's rectangle selection (ModeDispatchCoroutine "dik", kind 22): both
 * points are cleared and no shape is added, as RouteComparisonAction clears them after a drag.
 */
class DragCancelLambda(
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        startState.value = null
        endState.value = null
    }
}
