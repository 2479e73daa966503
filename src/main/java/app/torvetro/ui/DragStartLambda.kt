package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * onDragStart of a drag selection (ModeDispatchCoroutine's "dik" mode): the drag begins where the finger went
 * down, so start and end both take that point until onDrag moves the end. [kind] numbers the compiled lambda.
 */
class DragStartLambda(
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        startState.value = offset
        endState.value = offset
    }
}
