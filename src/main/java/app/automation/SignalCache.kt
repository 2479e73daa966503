package app.automation

/** Recorded signal values of the last days, oldest first, and the latest value per signal. */
object SignalCache {
    val signalHistory = ArrayDeque<Sample>()
    val lastSignals = HashMap<String, Sample>()

    /** The latest value of each signal as a whole number (e.g. "surus": the drive mode code). */
    val values: Map<String, Int>
        @Synchronized get() = lastSignals.mapValues { it.value.value.toInt() }

    /** The recorded values since [fromMs], oldest first. */
    @Synchronized
    fun getSignalsSince(fromMs: Long): ArrayList<Sample> = signalHistory.filterTo(ArrayList()) { it.timestampMs >= fromMs }

    /** The recorded values of the given signals since [fromMs], oldest first. */
    @Synchronized
    fun getSignalsByCode(fromMs: Long, codes: Set<String>): ArrayList<Sample> =
        signalHistory.filterTo(ArrayList()) { it.timestampMs >= fromMs && it.code in codes }
}
