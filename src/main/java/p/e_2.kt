package p

import androidx.compose.ui.geometry.Offset

/** DragGestureDetectorKt's default gesture callbacks under their shrunk name. */
object e_2 {
    /** The default onDragStart of detectDragGestures: does nothing. */
    @JvmField
    val j: (Offset) -> Unit = {}
}
