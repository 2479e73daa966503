package app.climate.theme

import o0.Channel
import o0.PdfPage

/** Reads events in the Initial pass forever and consumes every change of each one. */
suspend fun CollectorLaunch(page: PdfPage) {
    page.readEvents {
        // The loop has no exit; only an exception or cancellation ends it.
        while (true) {
            val event = read(Channel.Initial)
            for (change in event.changes) {
                change.consume()
            }
        }
    }
}
