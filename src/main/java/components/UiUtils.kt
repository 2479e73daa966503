package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Small helpers of the compiled list items. */
object UiUtils {
    /** Modifier.clip under the holder name the compiled items call. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** A length as common.formatDuration writes it; an unknown length shows an em dash. */
    @JvmStatic
    fun formatDuration(millis: Long?): String = if (millis == null) "\u2014" else common.formatDuration(millis)
}
