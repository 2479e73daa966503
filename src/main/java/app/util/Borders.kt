package app.util

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** BorderKt under the name its callers use. */
object Borders {
    /** border(width, color, shape); the width is a raw dp value, the colour a raw packed value. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /** The same border with the colour given as a Color (a palette's Color property). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier =
        modifier.border(Dp(width), color, shape)
}
