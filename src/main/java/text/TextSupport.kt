package text

/** The shrunk string-building outline of the compiled panels: a StringBuilder started with two parts. */
object TextSupport {
    @JvmStatic
    fun builder(first: Any?, second: Any?): StringBuilder = StringBuilder().append(first).append(second)
}
