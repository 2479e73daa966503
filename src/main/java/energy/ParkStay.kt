package energy

/**
 * A parking without charging as the parking card shows it: its start and end (ms), whether it is
 * still going on, and the charge points (percent) lost over it ("puan fark").
 */
data class ParkStay(val start: Long, val end: Long, val ongoing: Boolean, val score: Double)
