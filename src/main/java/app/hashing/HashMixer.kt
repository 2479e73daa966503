package app.hashing

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashMixer {
    @JvmStatic
    fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
