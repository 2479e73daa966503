/*
 * Composes a widget's image for a given target state. The bitmap comes from BitmapCache, using the
 * context, the file source, the target state and the dark flag. While the loader returns null,
 * nothing is drawn. The image is placed at the top start of a box and sized in dp.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class WidgetImageContent(
    private val context: Context,
    private val repository: FileSource,
    private val dark: Boolean,
    private val width: Float,
    private val height: Float,
    private val density: Density,
    private val scale: Float,
) {
    @Composable
    operator fun invoke(targetState: Boolean) {
        // Returning early leaves this composable empty for the current composition.
        val image =
            BitmapCache.load(
                context,
                repository,
                targetState,
                dark,
            ) ?: return
        Box(
            modifier = androidx.compose.foundation.layout.c_2.e(Modifier, 1.0f),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            // Drawn at a 1920x1080 reference size scaled by [scale], free of the parent's bounds.
            Image(
                bitmap = image,
                contentDescription = null,
                modifier =
                    androidx.compose.foundation.layout.c_2.p(
                        widgetModifier(L2.z7.p(width.toInt(), height.toInt()))
                            .wrapContentSize(androidx.compose.ui.Alignment.TopStart, unbounded = true),
                        with(density) { (1920.0f * scale).toDp() },
                        with(density) { (scale * 1080.0f).toDp() },
                    ),
                contentScale = androidx.compose.ui.layout.ContentScale.FillHeight,
            )
        }
    }
}
