/*
 * Holds a single Color2. Equality and hashing depend only on that color, and toString prints it
 * under the label Sabit.
 */
package app.dial

import app.climate.util.TelemetriKt

class ConstantColor(
    val color: Color2
) : TelemetriKt() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstantColor) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int = color.hashCode()

    override fun toString(): String = "Sabit(renk=$color)"
}
