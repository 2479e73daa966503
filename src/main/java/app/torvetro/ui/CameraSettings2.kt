/*
 * Installs a drag detector on the pointer input scope and wires its start, step and end callbacks
 * to one float holder. The end callback receives that holder along with the refresh flag and both
 * states, so it can act on the total dragged amount.
 */
package app.torvetro.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.climate.ui.ResetFloatAction
import kotlin.jvm.internal.Ref

// Sürükleme başlangıcı, bitişi ve adımları aynı sürükleme miktarını paylaşır.
class CameraSettings2(private val shouldRefresh: Boolean, private val modeState: MutableState<Any?>, private val valueState: MutableState<Any?>) {
    suspend operator fun invoke(sc: PointerInputScope) {
        // Created anew on each invocation, so every detection session starts with its own counter.
        val dragAmount = Ref.FloatRef()
        sc.detectDragGestures(
            onDragStart = ResetFloatAction(dragAmount, 1),
            onDragEnd = ArtworkCandidate(shouldRefresh, dragAmount, modeState, valueState, 3),
            onDrag = FloatAccumulator(dragAmount, 0)
        )
    }
}
