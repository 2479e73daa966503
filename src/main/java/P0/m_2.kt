package P0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The static side of TextUnit (a value class) under its shrunk name, over raw packed values: the
 * unit type in bits 32 to 39 and the float value in the low 32 bits.
 */
object m_2 {
    private fun unit(raw: Long): TextUnit = when (raw and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(raw.toInt()).sp
        0x200000000L -> Float.fromBits(raw.toInt()).em
        else -> TextUnit.Unspecified
    }

    /** The raw unit type (TextUnitType's value). */
    @JvmStatic
    fun b(raw: Long): Long = when (unit(raw).type) {
        TextUnitType.Sp -> 0x100000000L
        TextUnitType.Em -> 0x200000000L
        else -> 0L
    }

    @JvmStatic
    fun c(raw: Long): Float = unit(raw).value
}
