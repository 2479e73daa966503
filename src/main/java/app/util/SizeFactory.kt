package app.util

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

/** Size() and CornerRadius() of ui-geometry under the name their caller uses. */
object SizeFactory {
    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)

    @JvmStatic
    fun cornerRadius(x: Float, y: Float): CornerRadius = CornerRadius(x, y)
}
