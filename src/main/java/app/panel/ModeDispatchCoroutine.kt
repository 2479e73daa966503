/*
 * Installs the pointer handling for the editing canvas, choosing a gesture detector from the mode
 * string. The mode is read once when the block starts. Because each detector suspends until
 * cancelled, a mode change only takes effect when the block is started again. Drags update the
 * start and end offset states, and taps go to the path or puzzle handlers. The companion helpers
 * turn pixel positions into 0..1 fractions of the canvas.
 */
package app.panel

import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.common.DragLambda
import app.editor.AcPrefs
import app.editor.DragCancelLambda
import app.editor.TeamSlotCoroutine
import app.recording.RectBounds
import app.torvetro.ui.DragStartLambda

internal class ModeDispatchCoroutine(
    private val modeState: MutableState<Any?>,
    private val dragStartState: MutableState<Any?>,
    private val dragEndState: MutableState<Any?>,
    private val bounds: RectBounds,
    private val fillState: MutableState<Any?>,
    private val puzzleState: MutableState<Any?>,
    private val context: Context,
    private val pathState: MutableState<Any?>,
    private val progressState: MutableIntState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // The canvas size is captured once and handed to the handlers. Tap handlers receive it in
        // packed Long form.
        val size: IntSize = scope.size
        // "dik" selects by dragging; the other modes react to taps
        when (modeState.value as String?) {
            "dik" -> scope.detectDragGestures(
                onDragStart = DragStartLambda(dragStartState, dragEndState, 9),
                onDragEnd = DragEndLambda(dragStartState, dragEndState, size, bounds, fillState, puzzleState, context),
                onDragCancel = DragCancelLambda(dragStartState, dragEndState, 22),
                onDrag = DragLambda(dragEndState, 5),
            )
            "cokgen" -> scope.detectTapGestures(onTap = TeamSlotCoroutine(pathState, size.packedValue, 4))
            else -> scope.detectTapGestures(onTap = AcPrefs(size.packedValue, puzzleState, progressState, context))
        }
    }

    companion object {
        /** Maps a position on a canvas of the given size to fractions in 0..1. */
        @JvmStatic
        fun normalizeOffset(size: IntSize, offset: Offset): Pair<Float, Float> {
            // Results are clamped, so taps outside the canvas land on its edge. For example, on a
            // 400x200 canvas the offset (500, 50) gives (1.0, 0.25).
            val nx: Float = (offset.x / size.width).coerceIn(0f, 1f)
            val ny: Float = (offset.y / size.height).coerceIn(0f, 1f)
            return Pair(nx, ny)
        }

        /** As above, for a size in its packed form (width in the high 32 bits, height in the low). */
        @JvmStatic
        @JvmName("normalizeOffset")
        fun normalizeOffset(packedSize: Long, offset: Offset): Pair<Float, Float> =
            normalizeOffset(IntSize((packedSize shr 32).toInt(), (packedSize and 0xFFFFFFFFL).toInt()), offset)
    }
}
