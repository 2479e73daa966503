package format

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object StringBuilders {
    @JvmStatic
    fun appendTail(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
