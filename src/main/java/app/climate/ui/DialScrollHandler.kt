package app.climate.ui

import app.byd.ui.VehicleScreens
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.track.TrackSample
import kotlin.jvm.internal.Ref

/**
 * Turns drag deltas into discrete steps. Kind 0 reports each step's direction to a callback; kind
 * 1 moves a position around a 72-slot ring.
 */
class DialScrollHandler private constructor(
    val kind: Int,
    val step: Float,
    val state: Any,
    val target: Any,
) : Function2<TrackSample, Float, Unit> {

    constructor(step: Float, state: MutableFloatState, target: MutableState<Int>) :
            this(1, step, state, target)

    constructor(state: Ref.FloatRef, step: Float, target: Function1<in Boolean, Unit>) :
            this(0, step, state, target)

    override operator fun invoke(change: TrackSample, delta: Float) {
        when (kind) {
            0 -> {
                change.consume()
                val accumulated = state as Ref.FloatRef
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Boolean, Unit>
                // The remainder always ends strictly between -step and step, so partial drags
                // carry into the next call.
                accumulated.element += delta
                // Fire once per full step in either direction, keeping the remainder
                while (accumulated.element >= step) {
                    callback(true)
                    accumulated.element -= step
                }
                while (accumulated.element <= -step) {
                    callback(false)
                    accumulated.element += step
                }
            }
            else -> {
                change.consume()
                val palette = VehicleScreens.colorPalette
                val dial = state as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val position = target as MutableState<Int>

                dial.floatValue = dial.floatValue + delta
                // With step 10, an accumulated 25 gives 2 turns and -25 gives -2, so the sign
                // carries the direction.
                val turns = (dial.floatValue / step).toInt()  // truncate toward zero
                if (turns != 0) {
                    // Keeps the fractional part with its sign: 25 leaves 5 and -25 leaves -5.
                    dial.floatValue = dial.floatValue - turns * step
                    // Wraps into 0..71 even for negative results, e.g. position 0 with 1 turn
                    // gives (-1 % 72 + 72) % 72 = 71.
                    position.value = ((position.value - turns) % 72 + 72) % 72
                }
            }
        }
    }
}
