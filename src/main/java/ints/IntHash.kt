package ints

/** The int step of a data class's hashCode as R8 outlined it (NightSummary): [hash.IntHashCombiner.combine]. */
object IntHash {
    @JvmStatic
    fun combine(value: Int, acc: Int, multiplier: Int): Int = hash.IntHashCombiner.combine(value, acc, multiplier)
}
