package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape by its radius in dp. */
object CornerSpec {
    fun of(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
