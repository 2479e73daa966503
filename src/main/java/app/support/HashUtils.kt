package app.support

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun combine(acc: Int, value: Long, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun appendBoolean(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
