package render

/** One reading of the frame-load controller: the load [level] (0..3), missed-frame [ratio] and [thermal] status. */
class LoadStats(val level: Int, val ratio: Double, val thermal: Int) {
    /** [baseMs] stretched to the frame period this level allows; level 0 leaves it as is. */
    fun frameInterval(baseMs: Long): Long =
        if (level <= 0) baseMs else maxOf(baseMs, 1000L / frameRates[level.coerceIn(0, 3)])

    companion object {
        /** Highest frame rate per load level 0..3 (plain values). */
        @JvmField
        val frameRates = intArrayOf(60, 45, 30, 20)
    }
}
