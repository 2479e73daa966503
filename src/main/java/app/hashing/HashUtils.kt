package app.hashing

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    /** The colour [fraction] of the way from [start] to [stop] (Compose's lerp). */
    @JvmStatic
    fun blendColor(start: androidx.compose.ui.graphics.Color, fraction: Float, stop: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.lerp(start, stop, fraction)

    @JvmStatic
    fun mixLong(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
