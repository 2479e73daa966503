package util

import androidx.media3.common.util.Assertions

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object TextUtil {
    @JvmStatic
    fun concat3Strings(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
