package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Spacing between stacked items, in design units divided by the screen's scale (12 at 1.5 = 8 dp). */
object Spacing {
    fun column(units: Int, scale: Float): Arrangement.Vertical = Arrangement.spacedBy((units / scale).dp)
}
