package app.dashboard

/**
 * The speed animation as animateValueSuspend starts it, on [GaugeAnimator.runAnimation]:
 * - the ratio is the gate (0.5 or more animates);
 * - a non-zero RPM wakes the loop while the gate is closed;
 * - the speed is the value the frames ease towards;
 * - [durationMillis] is the base frame interval.
 */
suspend fun GaugeAnimator.runAnimation(
    getRatio: () -> Float,
    getRPM: () -> Float,
    getSpeed: () -> Float,
    durationMillis: Long,
) = runAnimation(
    gate = getRatio,
    wakeup = { getRPM() != 0f },
    consumer = getSpeed,
    statsLevel = durationMillis,
)
