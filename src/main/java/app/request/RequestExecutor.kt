package app.request

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** The horizontal drag detector as the dial and scroll handlers call it (DragGesturesKt.detectHorizontalDragGestures). */
object RequestExecutor {
    suspend fun detectDrag(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit = {},
        onDragEnd: () -> Unit = {},
        onDragCancel: () -> Unit = {},
        onDrag: (PointerInputChange, Float) -> Unit,
    ) = scope.detectHorizontalDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
}
