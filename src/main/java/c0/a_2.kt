package c0

import androidx.compose.ui.geometry.CornerRadius

/** The static side of CornerRadius (a value class) under its shrunk name, over raw packed values. */
object a_2 {
    @JvmStatic
    fun b(cornerRadius: Long): Float = CornerRadius(cornerRadius).x
}
