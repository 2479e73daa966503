package spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** The library part of an R8-merged facade under the name its callers use: Arrangement.spacedBy. */
object Spacing {
    /** spacedBy(value / scale dp). */
    @JvmStatic
    fun spacedBy(value: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(value / scale))
}
