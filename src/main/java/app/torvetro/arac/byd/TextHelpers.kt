package app.torvetro.arac.byd

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object TextHelpers {
    @JvmStatic
    fun appendInt(value: Any?, prefix: String?): String = "$prefix$value"
}
