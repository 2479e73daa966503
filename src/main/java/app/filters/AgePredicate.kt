package app.filters

/**
 * True for an elapsedRealtime time stamp (a Number) that is older than [kind]'s window at [now], so
 * `removeAll(AgePredicate(now, kind), times)` keeps a sliding window of recent times.
 * Kind 3 is RedrawWatchdog's five-minute redraw window; any other kind uses one minute, the window
 * the presentation keeps its close times in (DisplayPresentation).
 */
class AgePredicate(@JvmField val now: Long, @JvmField val kind: Int) : (Any?) -> Boolean {
    val windowMs: Long get() = if (kind == 3) 300_000L else 60_000L

    override fun invoke(time: Any?): Boolean = now - (time as Number).toLong() > windowMs
}
