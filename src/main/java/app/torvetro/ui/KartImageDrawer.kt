package app.torvetro.ui

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Istenirse zemini cizer, sonra gorseli olceklenmis kutuya yerlestirir. */
internal fun kartImageDrawer(
    homography: Homography?, bitmap: ImageBitmap, borderColor: Float, bâ: IntArray,
    center: Float, cx: Float, alpha: Boolean,
): DrawScope.() -> Unit = {
    homography?.let { drawRoadBase(it, alpha) }
    drawImage(
        image = bitmap,
        srcOffset = IntOffset.Zero,
        srcSize = IntSize(bitmap.width, bitmap.height),
        dstOffset = IntOffset(
            (bâ[0] * center + borderColor).toInt(),
            (bâ[1] * center + cx).toInt(),
        ),
        dstSize = IntSize(
            ((bâ[2] - bâ[0]) * center).toInt(), ((bâ[3] - bâ[1]) * center).toInt(),
        ),
        filterQuality = FilterQuality.Medium,
    )
}
