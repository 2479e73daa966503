/*
 * Queues payload under eventName for the current account; does nothing without an account id.
 */
package app.sync

import org.json.JSONObject

class EventEnqueueJob(
    private val eventName: String,
    private val payload: JSONObject,
) {
    suspend operator fun invoke() {
        val kimlik = CloudSync.getAccountId() ?: return
        CloudSync.queue.enqueueMeasurement(
            kimlik.p,
            kimlik.v,
            payload,
            eventName,
        )
    }
}
