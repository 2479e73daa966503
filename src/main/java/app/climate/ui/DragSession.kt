package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.torvetro.ui.CamColorScheme

/**
 * One frame of the bar's drag-to-reorder: the item being dragged ([title]), the item under it
 * ([label]), the drag offset and the bar colours ([binder]), with the callbacks the items report
 * to. The bar builds a new one each composition; items read the latest through
 * rememberUpdatedState.
 */
class DragSession(
    val title: String?,
    val label: String?,
    val offset: Offset,
    val binder: CamColorScheme,
    /** Records where an item was laid out. */
    val place: (String, LayoutCoordinates) -> Unit,
    /** A long press starts dragging the item. */
    val start: (String) -> Unit,
    /** The finger moved by this much. */
    val moveBy: (Offset) -> Unit,
    /** The drag ended or was cancelled. */
    val finish: () -> Unit,
    @JvmField val onStart: (String) -> Unit = start,
    @JvmField val onRelease: (String) -> Unit,
    @JvmField val onDismiss: () -> Unit = finish,
) {
    /** How far the dragged item is lifted off its row: the drag's vertical offset. */
    val threshold: Float get() = offset.y
}
