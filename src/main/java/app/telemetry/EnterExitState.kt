package app.telemetry

/** [TransitionLogger] durumu: anahtar başına son değer ve zamanı, anahtar başına hız sınırlayıcı. */
class EnterExitState {
    val lastCodes = HashMap<String, Pair<String, Long>>()
    val limiters = HashMap<String, RateLimiter3>()

    /** Per key at most [limitCount] reported changes in [limitWindowMs]. */
    val limitCount: Int = 20
    val limitWindowMs: Long = 60_000L
}
