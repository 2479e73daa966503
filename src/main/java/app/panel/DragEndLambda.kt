package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.recording.RectBounds

/**
 * onDragEnd of the "dik" (rectangle) selection in ModeDispatchCoroutine: [RouteComparisonAction]
 * with the canvas size in its packed form (width in the high 32 bits), the same order of states.
 */
internal fun DragEndLambda(
    startState: MutableState<Any?>,
    endState: MutableState<Any?>,
    size: IntSize,
    bounds: RectBounds,
    fillState: MutableState<Any?>,
    settingsState: MutableState<Any?>,
    context: Context,
): () -> Unit {
    val action = RouteComparisonAction(startState, endState, size.packedValue, bounds, fillState, settingsState, context)
    return { action.invoke() }
}
