package app.hashing

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashCombiner {
    @JvmStatic
    fun mixInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun appendFloatAndString(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
