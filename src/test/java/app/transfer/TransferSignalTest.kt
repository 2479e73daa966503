package app.transfer

import app.sync.CloudSync
import app.trip.AppPreferences
import java.nio.ByteBuffer
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.DataChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Live view / remote access: the phone's offer, as the transfer session's signal hands it, goes to the
 * WebRTC session's connect. The WebRTC native library does not load here, so the run ends at its load; the
 * control channel's handler that negotiate hands over then reaches the session's request handler.
 */
@RunWith(RobolectricTestRunner::class)
class TransferSignalTest {
    /** The phone's side of the signal: its offer once the car asks for session "s1". */
    private class PhoneSignal : SignalingClient("anahtar") {
        val asked = ArrayList<String?>()

        override suspend fun sendSignal(text: String?, flag: Boolean, extra: String?, number: Long?): Any? {
            asked += text
            return JSONObject().put("success", true).put("model", JSONObject()
                .put("parmakIzi", "telefon-1").put("veri", "v=0\r\no=- 1 1 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\nm=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n")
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

        // The channels as the session would have opened them; what goes out on the control channel is kept.
        val gonderilen = ArrayList<String>()
        val kanal = { kayit: Boolean ->
            object : DataChannel(0L) {
                override fun state() = State.OPEN
                override fun bufferedAmount() = 0L
                override fun send(buffer: Buffer): Boolean {
                    if (kayit) gonderilen += Charsets.UTF_8.decode(buffer.data).toString()
                    return true
                }
            }
        }
        manager.rtc!!.controlChannel = kanal(true)
        manager.rtc!!.dataChannel = kanal(false)
        val app = RuntimeEnvironment.getApplication()
        CloudSync.initialized = false
        CloudSync.init(app)
        CloudSync.p.edit().putBoolean("acik", true).putString("hesap", "h1").putString("onay", "o1").commit()
        AppPreferences(app).setPhoneControlEnabled(true)
        // The phone's hello, proved with the session code over its fingerprint from the offer.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("s1".toByteArray(), "HmacSHA256")) }
        val kanit = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("merhabatelefon-1".toByteArray()))
        try {
            manager.onControl(JSONObject().put("i", 1).put("k", "merhaba").put("surum", 1).put("kanit", kanit).toString().toByteArray())
        } finally {
            CloudSync.p.edit().clear().commit()
            ClipTransferManager.transferClient = null
        }
        // The proof holds; no licence verifies here, so the session is refused and closed.
        assertEquals("lisansYok", JSONObject(gonderilen.first()).getString("hata"))
        assertEquals("izinKalkti", JSONObject(gonderilen.last()).getString("neden"))
    }
}
