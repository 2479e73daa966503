package app.torvetro.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class PollingTask2 : suspend (AwaitPointerEventScope) -> Unit {
    // Waits for pointer events on the main pass forever; the block never completes.
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        // Waits for main-pass events without consuming them. The loop ends only through
        // cancellation.
        val loop: suspend AwaitPointerEventScope.() -> Unit = {
            while (true) {
                awaitPointerEvent(PointerEventPass.Main)
            }
        }
        loop(scope)
    }
}
