package o0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** SuspendingPointerInputFilterKt under its shrunk name. */
object x_2 {
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, block: Function2<*, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend PointerInputScope.() -> Unit
        return modifier.pointerInput(key1) { body() }
    }
}
