package app.torvetro.vehicle

import app.trip.ReadingCache

/** The car's data; [live] holds the latest reading snapshot. */
object CarData {
    val live: ReadingCache get() = ReadingCache
}
