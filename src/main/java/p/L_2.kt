package p

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** DragGestureDetectorKt under its shrunk name (the members whose library function is known). */
object L_2 {
    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    suspend fun f(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
    ) = h(scope, onDragStart, onDragEnd, onDragCancel, onDrag, 0)

    /**
     * detectDragGestures with the default-mask form: bit 0 of [mask] set leaves onDragStart at the
     * library's default (no-op).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun h(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>?,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
        mask: Int,
    ) = scope.detectDragGestures(
        onDragStart = if (mask and 1 != 0 || onDragStart == null) { _ -> } else onDragStart as (Offset) -> Unit,
        onDragEnd = onDragEnd as () -> Unit,
        onDragCancel = onDragCancel as () -> Unit,
        onDrag = onDrag as (PointerInputChange, Offset) -> Unit,
    )

    /** detectHorizontalDragGestures(onDragStart, onDragEnd, onDragCancel, onHorizontalDrag). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun g(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
    ) = scope.detectHorizontalDragGestures(
        onDragStart = onDragStart as (Offset) -> Unit,
        onDragEnd = onDragEnd as () -> Unit,
        onDragCancel = onDragCancel as () -> Unit,
        onHorizontalDrag = onDrag as (PointerInputChange, Float) -> Unit,
    )
}
