package core

/** One sentry event: when it happened ([time], ms), whether it was a detection (else the watch start), and the side seen. */
data class RecordHistoryEntry(val time: Long, val detection: Boolean, val direction: String?)

/** The sentry watch history: its events in the order they were recorded. */
data class RecordHistory(val records: List<RecordHistoryEntry>)

/** The text key of an event; its text takes the event's clock time as "saat". */
fun recordLabelKey(entry: RecordHistoryEntry): String =
    if (entry.detection) "yko.nobet.sonAlgilama" else "yko.baslangic"
