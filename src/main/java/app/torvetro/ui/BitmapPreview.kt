/*
 * Supplies the content lambda for one lane of a row, showing the current playback frame. It takes
 * the rest of the row's width and the full height, then hands layout to previewContent. The frame
 * bitmap is turned into a Compose image, and highlighting is on when either showBadge or fill is
 * set.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import app.media.PlaybackState

/** Lane content showing the current frame; the image is rebuilt only when the frame id or bitmap changes. */
fun bitmapPreview(
    showBadge: Boolean,
    fill: Boolean,
    state: MutableState<PlaybackState>,
    palette: AppColors,
    context: Context,
): @Composable RowScope.() -> Unit = {
    val image = remember(state.value.frameId, state.value.bitmap) {
        // A null bitmap gives a null image, which is passed on to previewContent as is.
        state.value.bitmap?.asImageBitmap()
    }
    val highlighted = showBadge || fill
    Box(
        Modifier.weight(1.0f, true).fillMaxHeight(1.0f),
        content = previewContent(highlighted, fill, showBadge, image, state, palette, context),
    )
}
