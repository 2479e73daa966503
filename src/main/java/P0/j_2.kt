package P0

import androidx.compose.ui.unit.IntSize

/** IntSize (a value class) under its shrunk name: boxing of a raw size. */
object j_2 {
    operator fun invoke(packedValue: Long): IntSize = IntSize((packedValue shr 32).toInt(), packedValue.toInt())
}
