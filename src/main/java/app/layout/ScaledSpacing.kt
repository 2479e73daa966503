package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Arrangement's spacedBy under the name its callers use. */
object ScaledSpacing {
    /** spacedBy(value / scale dp). */
    @JvmStatic
    fun spacedBy(value: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(value / scale))
}
