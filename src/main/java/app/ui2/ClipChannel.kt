package app.ui2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color

/**
 * Content of the warning screen (UyariActivity): layout version, colours, texts, the animation
 * effect, the event's camera frame and label, preview flag and how long the screen stays open.
 */
data class ClipChannel(
    val isV2: Boolean,
    val color: Color,
    val background: Color,
    val message: String,
    val subtitle: String,
    val effect: String,
    val showCamera: Boolean,
    val frame: Bitmap?,
    val cameraLabel: String?,
    val preview: Boolean,
    val durationMs: Long,
)
