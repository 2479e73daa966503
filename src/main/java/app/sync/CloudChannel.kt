package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** A cloud exchange as it came back: the HTTP status and the body text (null when there was none). */
internal data class CloudReply(val code: Int, val message: String?)

/**
 * The cloud channel over the active network: sends one request ([KadranProxy]) and hands back the
 * status with the body, for callers that judge the answer themselves (sendJsonRequest).
 */
internal object CloudChannel {
    suspend fun execute(token: String, path: String, data: JSONObject?, timeoutMs: Long): CloudReply =
        withContext(Dispatchers.IO) {
            try {
                val method = if (data == null) "GET" else "POST"
                val response = KadranProxy(ApiRequest(null, path, method, data, timeoutMs.toInt(), token, null))
                CloudReply(200, response.toString())
            } catch (e: ApiException) {
                CloudReply(e.code, e.details?.toString())
            }
        }
}

/** The channel requests go through, or null while no network is up ([NetworkMonitor.currentState] is YOK). */
internal val NetworkMonitor.activeMonitor: CloudChannel?
    get() = if (currentState() != ConnectionMode.YOK) CloudChannel else null
