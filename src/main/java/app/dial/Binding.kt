/*
 * Wraps a single SmoothingConfig as an Expression, so equality, hashing and the printed form all
 * come from esleme alone.
 */
package app.dial

internal class Bagli(
    val esleme: SmoothingConfig,
) : Expression() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bagli) return false
        if (esleme != other.esleme) return false
        return true
    }

    override fun hashCode(): Int = esleme.hashCode()

    override fun toString(): String = "Bagli(esleme=$esleme)"
}
