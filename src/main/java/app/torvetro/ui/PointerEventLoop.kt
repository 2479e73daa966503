package app.torvetro.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Takes every pointer event while the scope lives, so touches do not pass to what lies below. */
val pointerEventLoop: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        awaitPointerEvent().changes.forEach { it.consume() }
    }
}
