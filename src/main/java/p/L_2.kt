package p

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** DragGestureDetectorKt under its shrunk name (the members whose library function is known). */
object L_2 {
    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun f(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
    ) = scope.detectDragGestures(
        onDragStart = onDragStart as (Offset) -> Unit,
        onDragEnd = onDragEnd as () -> Unit,
        onDragCancel = onDragCancel as () -> Unit,
        onDrag = onDrag as (PointerInputChange, Offset) -> Unit,
    )
}
