package app.gesture

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's drag detector (DragGestureDetectorKt.detectDragGestures) as the compiled callers hand it their lambda classes. */
object RequestExecutor {
    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun detectDrag(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
    ) = scope.detectDragGestures(
        onDragStart = onDragStart as (Offset) -> Unit,
        onDragEnd = { onDragEnd() },
        onDragCancel = { onDragCancel() },
        onDrag = onDrag as (PointerInputChange, Offset) -> Unit,
    )
}
