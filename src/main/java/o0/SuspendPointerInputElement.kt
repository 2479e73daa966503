package o0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/**
 * `Modifier.pointerInput(*keys, block)` in the compiled form its callers write (the library's element class is
 * internal and takes other arguments): [key1] and [key2] are kept when the default [mask] bits 1 and 2 are clear.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SuspendPointerInputElement(key1: Any?, key2: Any?, keys: Array<out Any?>?, block: Function2<*, *, *>, mask: Int): Modifier {
    val body = block as suspend PointerInputScope.() -> Unit
    val all = listOfNotNull(
        if (mask and 1 == 0) key1 else null,
        if (mask and 2 == 0) key2 else null,
    ) + (keys?.toList() ?: emptyList())
    return Modifier.pointerInput(*all.toTypedArray()) { body() }
}
