package util

import androidx.media3.common.util.Assertions

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object LayoutOutlines {
    @JvmStatic
    fun <A, B> addPair(first: A, second: B, destination: MutableCollection<in Pair<A, B>>) {
        destination.add(Pair(first, second))
    }
}
