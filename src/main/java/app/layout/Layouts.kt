package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Scaled arrangement spacing under the name the settings panels use. */
object Layouts {
    /** spacedBy(value / scale dp), as [ScaledSpacing.spacedBy]. */
    @JvmStatic
    fun horizontalSpacing(value: Int, scale: Float): Arrangement.HorizontalOrVertical = ScaledSpacing.spacedBy(value, scale)
}
