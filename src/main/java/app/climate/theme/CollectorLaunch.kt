package app.climate.theme

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/** Reads events in the Initial pass forever and consumes every change of each one. */
suspend fun CollectorLaunch(page: PointerInputScope) {
    page.awaitPointerEventScope {
        // The loop has no exit; only an exception or cancellation ends it.
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            for (change in event.changes) {
                change.consume()
            }
        }
    }
}
