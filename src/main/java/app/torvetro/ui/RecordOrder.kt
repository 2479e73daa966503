package app.torvetro.ui

import core.RecordHistoryEntry

/** Orders sentry events by time: [mode] 2 newest first, any other mode oldest first. */
class RecordOrder(private val mode: Int) : Comparator<RecordHistoryEntry> {
    override fun compare(a: RecordHistoryEntry, b: RecordHistoryEntry): Int =
        if (mode == 2) b.time.compareTo(a.time) else a.time.compareTo(b.time)
}
