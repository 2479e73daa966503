package I0

/** FontSynthesis (a value class) under its shrunk name: equality of raw values. */
object C_2 {
    @JvmStatic
    fun a(synthesis: Int, other: Int): Boolean = synthesis == other
}
