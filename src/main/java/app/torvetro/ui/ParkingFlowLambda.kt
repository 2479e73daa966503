/*
 * Builds four callbacks from the shared states and passes them to detectDragGestures, which
 * suspends for as long as the pointerInput block stays active.
 */
package app.torvetro.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.climate.ui.ThunkAction
import app.recording.MotionArea

/**
 * Sürükleme hareketlerini dinleyen pointerInput bloğu.
 */
class ParkingFlowLambda(private val phase: Int, private val sourceLabel: MutableState<String>, private val trigger: MutableState<Boolean>, private val onResult: (Boolean) -> Unit, private val originX: Float, private val originY: Float, private val isActive: MotionArea) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val driver = DragOffsetHandler(phase, sourceLabel, trigger, 1)
        val success = ThunkAction(trigger, onResult, phase, sourceLabel)
        val fail = StateSetterAction(trigger, 26)
        val drag = KadranColorSet(originX, originY, isActive, trigger, 0)
        // The arguments are positional: DragOffsetHandler runs on drag start, ThunkAction on drag
        // end, StateSetterAction on cancel and KadranColorSet on each move, and all of them share
        // trigger.
        scope.detectDragGestures(driver, success, fail, drag)
    }
}
