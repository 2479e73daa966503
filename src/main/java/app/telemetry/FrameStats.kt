package app.telemetry

import java.lang.reflect.Method

/** Probe calls of the telemetry field dump (FieldValueFormatter). */
internal object FrameStats {
    /**
     * Calls [method] on [target] with [value] passed as [argType] (an array type gets a one-element
     * array, else the plain value), in the dump's short form: the result cut to 8 characters, "n"
     * for null, "-" without a method, "!" and 8 characters of the exception class on failure.
     */
    fun describeCall(method: Method?, target: Any?, argType: Class<*>, value: Int): String {
        if (method == null) return "-"
        val arg: Any = when {
            argType == IntArray::class.java -> intArrayOf(value)
            argType.isArray -> arrayOf(value)
            else -> value
        }
        return runCatching { method.invoke(target, arg)?.toString()?.take(8) ?: "n" }
            .getOrElse { "!" + it.javaClass.simpleName.take(8) }
    }
}

/** [Method.invoke] on a method reference the caller has already checked for null. */
internal fun Method?.invoke(obj: Any?, vararg args: Any?): Any? = this!!.invoke(obj, *args)
