package app.hash

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun combineLong(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
