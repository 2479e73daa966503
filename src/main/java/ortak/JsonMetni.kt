package ortak

import app.trip.CarEvent
import app.trip.EventStore

/** A car event as JSON text, in the event store's own format. */
fun jsonMetni(olay: CarEvent): String = EventStore.eventToJson(olay).toString()
