package numeric

/** The long step of a data class's hashCode as R8 outlined it (NightSummary): [app.hash.HashUtils.combineLong]. */
object LongHash {
    @JvmStatic
    fun combine(acc: Int, value: Long, multiplier: Int): Int = app.hash.HashUtils.combineLong(acc, value, multiplier)
}
