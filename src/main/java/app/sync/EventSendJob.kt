/*
 * Posts payload at once as an "olay" sample with the given type and source.
 */
package app.sync

import org.json.JSONObject

class EventSendJob(
    private val eventType: String,
    private val eventSource: String,
    private val payload: JSONObject,
) {
    suspend operator fun invoke() {
        CloudSync.postSample("olay", payload, eventType, eventSource)
    }
}
