/*
 * Accumulates per-stage timings in one atomic AdTimingSample per CameraStage, indexed by ordinal;
 * recordSample adds wall and CPU nanoseconds and updates the maximum and the slow-sample counts.
 */
package app.recording

object AdTimingStats {

    /**
     * Holds one sample per CameraStage entry, indexed by ordinal.
     */
    val timings: List<AdTimingSample> = CameraStage.entries.map { AdTimingSample() }
    @Volatile
    var ready = false

    fun recordSample(ad: CameraStage, l: Long, l1: Long) {
        val sample = timings[ad.ordinal]
        sample.count.incrementAndGet()
        sample.wallNs.addAndGet(l)
        sample.cpuNs.addAndGet(l1)
        sample.maxNs.accumulateAndGet(l, MaxLongOperator(1))
        // Both thresholds are checked on their own, so a 150 ms sample counts in both.
        if (l > 34000000L) {
            sample.over34Ms.incrementAndGet()
        }
        if (l > 100000000L) {
            sample.over100Ms.incrementAndGet()
        }
    }
}
