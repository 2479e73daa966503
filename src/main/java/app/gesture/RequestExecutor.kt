package app.gesture

import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose's drag detector (DragGestureDetectorKt.detectDragGestures) as the compiled callers hand it their lambda classes. */
object RequestExecutor {
    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag). */
    @JvmStatic
    suspend fun detectDrag(
        scope: PointerInputScope,
        onDragStart: Function1<*, *>,
        onDragEnd: Function0<*>,
        onDragCancel: Function0<*>,
        onDrag: Function2<*, *, *>,
    ) = p.L_2.f(scope, onDragStart, onDragEnd, onDragCancel, onDrag)
}
