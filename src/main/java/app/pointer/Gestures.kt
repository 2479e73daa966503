package app.pointer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import app.torvetro.ui.PlaybackSeeker

/** Runs the seek handler once per gesture (press, drag, release) for as long as the pointer input lives. */
suspend fun awaitGestures(scope: PointerInputScope, handler: PlaybackSeeker) {
    scope.awaitEachGesture {
        with(handler) { run() }
    }
}
