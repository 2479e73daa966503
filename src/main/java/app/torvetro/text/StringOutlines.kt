package app.torvetro.text

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object StringOutlines {
    @JvmStatic
    fun builder(p0: Any?, p1: Any?): StringBuilder = StringBuilder().append(p0).append(p1)
}
