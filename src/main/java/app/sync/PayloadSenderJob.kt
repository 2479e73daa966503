/*
 * Runs LogDatabase.enqueue on Dispatchers.IO with the four constructor values unchanged,
 * suspending the caller until it returns.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PayloadSenderJob(
    private val apiUrl: String,
    private val dashboardUrl: String,
    private val eventLogSink: JSONObject,
    private val buildTag: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LogDatabase.enqueue(apiUrl, dashboardUrl, eventLogSink, buildTag)
        }
    }
}
