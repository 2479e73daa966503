package app.torvetro.arac.gosterge

/** ProjectionManager2's measurement setting: while active, the frame-rate log skips the sub-frame measurement. */
data class StreakState(val isActive: Boolean = false)
