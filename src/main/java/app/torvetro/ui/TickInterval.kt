package app.torvetro.ui

/**
 * The wait before the next tick of [elapsedTicker]: one frame (16 ms) when [immediate], else until
 * the next whole second of [elapsed] so a seconds display turns over on time.
 */
internal fun tickInterval(elapsed: Long, immediate: Boolean): Long =
    if (immediate) 16L else 1000L - elapsed % 1000L
