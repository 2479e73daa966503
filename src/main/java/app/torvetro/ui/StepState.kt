package app.torvetro.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp

/** The position a gauge step animation moves: read with [current], moved by [BackdropOuterHost]. */
class StepState(initial: Offset = Offset.Zero) {
    private val position = mutableStateOf(initial)

    fun current(): Offset = position.value

    fun set(value: Offset) {
        position.value = value
    }
}

/** The per-frame block of gaugeStepAnimation: puts [state] at the progress's point between [start] and [target]. */
class BackdropOuterHost(
    private val state: StepState,
    private val start: Offset,
    private val target: Offset,
) : (Float, Float) -> Unit {
    override fun invoke(progress: Float, velocity: Float) {
        state.set(lerp(start, target, progress))
    }
}
