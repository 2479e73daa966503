package app.automation

import android.content.Context

/** Puts HTTP requests into the retry queue of [HttpLogFacade]. */
object RetryQueue {
    /** Replaces a queued record of the same rule; the oldest record goes once the queue is full. */
    fun enqueue(context: Context, record: RunRecord) {
        val store = HttpLogFacade.getWorker(context).first
        synchronized(store) {
            val items = store.load()
            items.removeAll { it.flowCode == record.flowCode }
            items.add(record)
            while (items.size > store.maxEntries) items.removeAt(0)
            store.writeAll(items)
        }
    }
}
