package util

import androidx.media3.common.util.Assertions

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashCombiner {
    @JvmStatic
    fun ordinal(value: Enum<*>): Int = value.ordinal

    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
