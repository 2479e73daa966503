package app.camera

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object UiUtils {
    /** Modifier.clip under the name the section cards use. */
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** [value], or [minimum] when it is smaller (Long.coerceAtLeast). */
    fun atLeast(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)
}
