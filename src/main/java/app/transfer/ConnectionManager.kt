package app.transfer

import android.os.SystemClock
import kotlinx.coroutines.delay
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Connection of a transfer session. [lastResult] is the first key a lookup answered with; later
 * answers leave it as it is (BitrateMeter kind 4).
 */
class ConnectionManager {
    @Volatile
    var lastResult: String? = null

    /** The signaling client the session's messages go through (sendMessageCoroutine). */
    lateinit var signaling: SignalingClient

    /** The phone's transfer session this connection answers ("oturum" on the signal). */
    @Volatile
    var sessionCode: String = ""

    /** The WebRTC side that answers the session's offer. */
    @Volatile
    var rtc: WebRtcSession? = null

    /**
     * Answers the phone's offer: asks the session's signal for it (sendMessageCoroutine), up to 30 times a second
     * apart, has the WebRTC session answer it and sends the answer back on the signal as this side's last signal,
     * with the time the negotiation took. The offer is the signal answer's "model.veri" and its ICE servers
     * "model.iceSunuculari" (guessed: the signal's fields are shown nowhere in the tree). Gives the answer.
     */
    suspend fun negotiate(): String {
        val started = SystemClock.elapsedRealtime()
        var offer: JSONObject? = null
        for (attempt in 0 until 30) {
            offer = (retry { sendMessageCoroutine(this, sessionCode) } as? JSONObject)?.optJSONObject("model")
                ?.takeIf { it.optString("veri").startsWith("v=0") }
            if (offer != null) break
            delay(1000L)
        }
        if (offer == null) throw IllegalStateException("teklifYok")
        val session = rtc ?: throw IllegalStateException("oturumYok")
        val answer = session.connect(offer.getString("veri"), RtcUtil.parseIceServers(offer.optJSONArray("iceSunuculari")), {}, {})
        retry { signaling.sendSignal(sessionCode, true, answer, SystemClock.elapsedRealtime() - started) }
        return answer
    }

    /**
     * Runs [block] up to three times, waiting 1 s and then 2 s after a failed try; the third failure
     * is thrown. Cancellation is passed on at once.
     */
    suspend fun <T> retry(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                attempt++
                if (attempt >= 3) throw e
                delay(1000L * attempt)
            }
        }
    }
}
