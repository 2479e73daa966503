package app.dial

import app.input.MediaUtilsKt
import app.logging.DashboardUtils

/**
 * speed is resolved again on every pass of the motion loop.
 */
data class Spin(
    val speed: MediaUtilsKt,
    val pivotX: Float,
    val pivotY: Float
) : DashboardUtils() {
    override fun toString(): String = "Don(hiz=$speed, px=$pivotX, py=$pivotY)"
}
