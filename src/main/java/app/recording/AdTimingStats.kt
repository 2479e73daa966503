package app.recording

object AdTimingStats {

    /**
     * Holds one sample per CommandRunner entry, indexed by ordinal.
     */
    val stats: List<AdTimingSample> = CommandRunner.entries.map { AdTimingSample() }
    @Volatile
    var ready = false

    fun recordSample(ad: CommandRunner, l: Long, l1: Long) {
        val sample = stats[ad.ordinal]
        sample.count.incrementAndGet()
        sample.totalMs.addAndGet(l)
        sample.totalCost.addAndGet(l1)
        sample.maxMs.accumulateAndGet(l, MaxLongOperator(1))
        // A value above 100000000 counts as both slow and very slow.
        if (l > 34000000L) {
            sample.slowCount.incrementAndGet()
        }
        if (l > 100000000L) {
            sample.verySlowCount.incrementAndGet()
        }
    }
}
