/*
 * Hands a probe's p, v and parameter JSON to the shared CloudSync queue, tagged as kind "prob".
 */
package app.sync

import org.json.JSONObject

class QueueSendCoroutine(private val validP: ProbeApproval, private val probParam: JSONObject) {
    suspend fun run() {
        CloudSync.queue.enqueueMeasurement(validP.p, validP.v, probParam, kind = "prob")
    }
}
