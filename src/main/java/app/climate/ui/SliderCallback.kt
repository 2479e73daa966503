/*
 * One-argument callback with two behaviors: kind 0 stores a string and resets the slider float to
 * 0, and any other kind turns a tap Offset into a whole number from 17 to 33 and passes it to the
 * function held in state.
 */
package app.climate.ui

import kotlin.math.roundToInt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SliderCallback(
    val state: MutableState<Any?>,
    val slider: MutableFloatState,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(remember: Any?) {
        when (this.kind) {
            0 -> {
                state.value = remember as String
                slider.floatValue = 0.0f
            }
            else -> {
                // For this kind the slider float is read as the slider width.
                val width = slider.floatValue
                // Maps the tap offset, relative to the slider width, onto a value from 17 to 33
                val t = (c0.b_2.e((remember as androidx.compose.ui.geometry.Offset).packedValue) / width).coerceIn(0.0f, 1.0f)
                (this.state.value as (Int) -> Unit).invoke((t * 16 + 17).roundToInt())
            }
        }
    }
}
