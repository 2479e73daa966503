package app.support

import app.trip.CarEvent

/**
 * The key of a list row ([kind] 29: a car event row, (event, (text, flag)), keyed by the event's time and type, a
 * String so the lazy list can save it).
 */
class RowKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? {
        val event = (row as Pair<*, *>).first as CarEvent
        return "${event.zamanMs}:${event.tur}"
    }
}
