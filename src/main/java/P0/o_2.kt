package P0

import androidx.compose.ui.unit.Velocity

/** Velocity (a value class) under its shrunk name: boxing of a raw velocity, for Java callers. */
object o_2 {
    @JvmStatic
    @JvmName("box")
    fun box(packedValue: Long): Velocity? =
        Velocity(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
}
