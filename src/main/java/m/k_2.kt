package m

/**
 * The compiled data-class helpers under a shrunk name: toString's last field and closing text, and
 * hashCode's step for an Int field (as HashCombiner.hashCombineFloat does for a Float).
 */
object k_2 {
    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun c(builder: StringBuilder, value: Float, suffix: String): String = builder.append(value).append(suffix).toString()

    /** One step of a data class's hashCode: ([hash] + [value]'s hash) * [prime]. */
    @JvmStatic
    fun a(value: Int, hash: Int, prime: Int): Int = (hash + value.hashCode()) * prime
}
