package util

import androidx.media3.common.util.Assertions

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun hashStep(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun startBuilder(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): StringBuilder = StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4)

    @JvmStatic
    fun finishBuilder(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
