package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Named boxes of the dashboard in the 1920 x 720 design space (buildLayout), with the names of
 * boxes given but not drawn.
 */
class DashboardLayout(
    val boxes: Map<String, Rect>,
    val hidden: Set<String>,
) {
    /** Throws NoSuchElementException for a name that has no box. */
    fun rect(name: String): Rect = boxes.getValue(name)

    /** The centre of the box [name] (throws like [rect] for a name that has no box). */
    fun region(name: String): Offset = rect(name).center
}
