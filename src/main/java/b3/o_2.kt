package b3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

/** Size and CornerRadius factories under their invented names, over raw packed values. */
object o_2 {
    /** Size(width, height), packed. */
    @JvmStatic
    fun l(width: Float, height: Float): Long = Size(width, height).packedValue

    /** CornerRadius(x, y), packed. */
    @JvmStatic
    fun b(x: Float, y: Float): Long = CornerRadius(x, y).packedValue
}
