package format

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object Concatenation {
    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
