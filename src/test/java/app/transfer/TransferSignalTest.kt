package app.transfer

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Live view / remote access (job 35): the phone's offer, as the transfer session's signal hands it, goes to the
 * WebRTC session's connect. The WebRTC native library does not load here, so the run ends at its load.
 */
@RunWith(RobolectricTestRunner::class)
class TransferSignalTest {
    /** The phone's side of the signal: its offer once the car asks for session "s1". */
    private class PhoneSignal : SignalingClient("anahtar") {
        val asked = ArrayList<String?>()

        override suspend fun sendSignal(text: String?, flag: Boolean, extra: String?, number: Long?): Any? {
            asked += text
            return JSONObject().put("success", true).put("model", JSONObject()
                .put("veri", "v=0\r\no=- 1 1 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\nm=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n")
                .put("iceSunuculari", org.json.JSONArray().put(JSONObject().put("urls", "stun:stun.example:3478"))))
        }
    }

    @Test
    fun theSignalledOfferReachesTheWebRtcSession() {
        val signal = PhoneSignal()
        val manager = ConnectionManager().apply {
            signaling = signal
            sessionCode = "s1"
            rtc = WebRtcSession(RuntimeEnvironment.getApplication())
        }
        val failure = runCatching { runBlocking { manager.negotiate() } }.exceptionOrNull()
        assertEquals(listOf<String?>("s1"), signal.asked)
        assertTrue(failure.toString(), failure is UnsatisfiedLinkError)
    }
}
