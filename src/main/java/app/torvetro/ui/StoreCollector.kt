/*
 * Runs transform-gesture detection on a pointer input scope and passes every update to a
 * CameraGestureHandler built on the ZoomState.
 */
package app.torvetro.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class StoreCollector(
    private val store: ZoomState,
) {
    suspend fun collect(scope: PointerInputScope) {
        scope.detectTransformGestures(onGesture = CameraGestureHandler(store))
    }
}
