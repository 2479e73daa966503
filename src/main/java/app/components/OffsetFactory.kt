package app.components

import androidx.compose.ui.geometry.Offset

/** Packs a point as Compose's Offset does, for Java callers that keep offsets as longs (ScrollOffsets). */
object OffsetFactory {
    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue
}
