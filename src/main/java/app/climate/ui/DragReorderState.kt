package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import app.torvetro.ui.CamColorScheme

/**
 * One frame of the shortcut panel's drag-to-reorder as the items read it ([DragSession]): the items in
 * [order] record their row position into [positions]; the [dragged] item is moved by [offset] along
 * the row, [dropTarget] is the item it would take the place of. Letting go drops it ([onDrop]).
 */
fun DragReorderState(
    order: List<String>,
    positions: MutableMap<String, Float>,
    dragged: String?,
    offset: Float,
    dropTarget: String?,
    colors: CamColorScheme,
    onStart: (String) -> Unit,
    onMove: (Float) -> Unit,
    onDrop: (Float) -> Unit,
    onCancel: () -> Unit,
): DragSession {
    // Items no longer on the row keep no position.
    positions.keys.retainAll(order.toSet())
    return DragSession(
        title = dragged,
        label = dropTarget,
        offset = Offset(offset, 0f),
        binder = colors,
        place = { key, coordinates -> if (key in order) positions[key] = coordinates.positionInRoot().x },
        start = onStart,
        moveBy = { amount -> onMove(amount.x) },
        finish = { onDrop(offset) },
        onRelease = { onDrop(offset) },
        onDismiss = onCancel,
    )
}
