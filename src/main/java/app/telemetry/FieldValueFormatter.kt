/*
 * Formats one value as a short label by reflection: kinds 0 and 1 hand it to
 * FrameStats.describeCall, and any other kind formats a static int field as name=result.
 */
package app.telemetry

import java.lang.reflect.Field
import java.lang.reflect.Method

/** Formats values through [method] on [target]: [kind] 0 takes an `(index, name)` pair, 1 an int, anything else a static int [Field]. */
internal class FieldValueFormatter(val method: Method?, val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val pair = p1 as Pair<*, *>
                (pair.second as String) + "=" + FrameStats.describeCall(method, target, Array<Int>::class.java, (pair.first as Number).toInt())
            }
            1 -> FrameStats.describeCall(method, target, Integer::class.java, p1 as Int)
            else -> {
                val field = p1 as Field
                val value = runCatching { field.getInt(null) }.getOrNull()
                // A field that cannot be read as a static int, or a null method, gives "-".
                val r = if (value != null && method != null) {
                    // The result is cut to 8 characters; a null result becomes "n", and a thrown
                    // exception becomes "!" plus up to 8 characters of its class name.
                    runCatching { method.invoke(target, intArrayOf(value), Integer.TYPE)?.toString()?.take(8) ?: "n" }
                        .fold(onSuccess = { it }, onFailure = { "!" + (it.javaClass.simpleName).take(8) })
                } else "-"
                (field.name).removePrefix("ADAS_TRAGET_").take(10) + "=" + r
            }
        }
    }
}
