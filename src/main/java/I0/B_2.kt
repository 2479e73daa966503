package I0

/** FontStyle (a value class) under its shrunk name: equality of raw values. */
object B_2 {
    @JvmStatic
    fun a(style: Int, other: Int): Boolean = style == other
}
