package L2

import androidx.compose.ui.unit.IntSize

/** R8-merged helpers under their shrunk name: IntSize packing. */
object g7 {
    /** IntSize(width, height) as its raw packed value. */
    @JvmStatic
    fun l(width: Int, height: Int): Long = IntSize(width, height).packedValue
}
