package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.surface2
import app.enginesound.PlaybackState2

/*
 * Content of the media lane's frame box (bitmapPreview): the current artwork filling the box
 * (crop when [fill], fit otherwise), a plain surface when there is none, an accent border when
 * highlighted, and a small accent dot in the top-right corner while playing when [showBadge].
 * Written from bitmapPreview's call; the layout is a reading (see the s10w1c report).
 */
internal fun previewContent(
    highlighted: Boolean,
    fill: Boolean,
    showBadge: Boolean,
    image: ImageBitmap?,
    state: MutableState<PlaybackState2>,
    palette: AppColors,
    context: Context,
): @Composable BoxScope.() -> Unit = {
    val shape = RoundedCornerShape(12.dp)
    var box = Modifier.fillMaxSize().clip(shape).background(palette.surface2)
    if (highlighted) box = box.border(2.dp, palette.border, shape)
    if (image != null) {
        Image(
            bitmap = image,
            contentDescription = state.value.title.ifEmpty { null },
            modifier = box,
            contentScale = if (fill) ContentScale.Crop else ContentScale.Fit,
        )
    } else {
        androidx.compose.foundation.layout.Box(box)
    }
    if (showBadge && state.value.playing) {
        androidx.compose.foundation.layout.Box(
            Modifier.align(Alignment.TopEnd).padding(6.dp).size(8.dp).clip(CircleShape)
                .background(palette.accent),
        )
    }
}
