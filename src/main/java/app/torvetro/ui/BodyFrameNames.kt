package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap

/** The angle lists of the body data (govdeler.json) in the order the lookup keeps them. */
object AngleLists {
    /** The angles in ascending order. */
    fun arrange(acilar: List<Int>): List<Int> = acilar.sorted()
}

/** A body frame as BodyFrameLoader builds it: the frame, its x/y offset and its third value. */
fun FloatLayoutData(frame: ImageBitmap, offset: Offset, scale: Float): FloatLayoutData =
    FloatLayoutData(frame, offset.packedValue, scale)
