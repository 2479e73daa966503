package common

import androidx.media3.common.ParserException

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun combineLong(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun finishBoolean(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
