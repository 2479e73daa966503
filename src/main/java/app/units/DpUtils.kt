package app.units

import androidx.compose.ui.unit.Dp

/** Dp (a value class) under the name its callers use: boxing of a raw value, for Java callers. */
object DpUtils {
    @JvmStatic
    @JvmName("box")
    fun box(value: Float): Dp? = Dp(value)
}
