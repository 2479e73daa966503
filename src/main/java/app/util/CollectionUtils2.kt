package app.util

import androidx.compose.ui.geometry.Offset

/** The library member of an R8-merged holder its caller uses: Offset(x, y) packed. */
object CollectionUtils2 {
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long = Offset(x, y).packedValue
}
