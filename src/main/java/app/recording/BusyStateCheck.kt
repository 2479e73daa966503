package app.recording

/**
 * True only for the "mesgul" code once its time reaches thresholdMs, inclusive.
 */
internal fun BusyStateCheck(thresholdMs: Long): suspend (ShiftStatus) -> Boolean = { state ->
    state.kod == "mesgul" && state.timeMs >= thresholdMs
}
