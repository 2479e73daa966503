package app.commands

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

/** The panel area's measured size, shared by [PanelLayout] with its children (they place themselves with placedAt). */
class PanelLayoutState {
    var size by mutableStateOf(IntSize.Zero)
}

/** Measures each child within the panel area and places it at the area's origin; records the area's size. */
internal fun panelMeasurePolicy(state: PanelLayoutState): MeasurePolicy = MeasurePolicy { measurables, constraints ->
    val loose = constraints.copy(minWidth = 0, minHeight = 0)
    val placeables = measurables.map { it.measure(loose) }
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeables.maxOfOrNull { it.height } ?: 0
    state.size = IntSize(width, height)
    layout(width, height) {
        placeables.forEach { it.place(0, 0) }
    }
}
