package app.material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material 3 Icon (H.icon) under the holder name its Java callers use (StatusTextContent). */
object IconViews {
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = H.icon(imageVector, contentDescription, modifier, tint)
}
