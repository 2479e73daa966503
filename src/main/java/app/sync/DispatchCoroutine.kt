/*
 * Runs QueueSendCoroutine inside withContext on the IO dispatcher, so the measurement enqueue
 * leaves the caller's thread and suspends until it finishes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DispatchCoroutine(private val validP: ProbeApproval, private val probParam: JSONObject) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            QueueSendCoroutine(validP, probParam).run()
        }
    }
}
