package app.recording

import androidx.compose.runtime.MutableState

/** Helpers shared by switch screens. */
object SwitchScreens {
    /** The state's value as a Boolean (the state must hold one). */
    @JvmStatic
    fun readBoolean(state: MutableState<Any?>): Boolean = state.value as Boolean

    /** A TextUnit's packed bits: the unit type bits (0x1_0000_0000 is Sp) with the value's float bits below. */
    @JvmStatic
    fun packTextUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
