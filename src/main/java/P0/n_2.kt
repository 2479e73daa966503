package P0

/** TextUnitType (a value class) under its shrunk name: equality of raw unit types. */
object n_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
