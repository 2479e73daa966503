package n

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun finishString(builder: StringBuilder, value: Any?, tail: String?): String = builder.append(value).append(tail).toString()
}
