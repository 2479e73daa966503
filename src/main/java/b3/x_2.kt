package b3

import androidx.compose.ui.geometry.Offset

/** Offset's factory under its invented name, over raw packed values. */
object x_2 {
    /** Offset(x, y), packed. */
    @JvmStatic
    fun A(x: Float, y: Float): Long = Offset(x, y).packedValue
}
