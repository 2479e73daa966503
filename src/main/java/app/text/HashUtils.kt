package app.text

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()

    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
