package app.util

import java.io.Serializable

/**
 * As a data class it provides component1/component2 for destructuring.
 */
public data class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {
    /**
     * Example: Pair(true, 1000) prints as "(true, 1000)".
     */
    public override fun toString(): String = "($first, $second)"
}
