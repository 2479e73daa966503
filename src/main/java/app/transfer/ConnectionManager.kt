package app.transfer

import android.os.SystemClock
import app.actions.ActionHandler
import app.kayit.RecordingHelper
import app.recording.ClipIdle
import app.recording.ConfigHolder
import app.telemetry.RecognitionUploader
import app.trip.AppPreferences
import kotlinx.coroutines.delay
import livekit.org.webrtc.DataChannel
import org.json.JSONObject
import java.nio.ByteBuffer
import kotlin.coroutines.cancellation.CancellationException

/**
 * Connection of a transfer session. [lastResult] is the first key a lookup answered with; later
 * answers leave it as it is (BitrateMeter kind 4).
 */
class ConnectionManager : MultiCallback {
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

    /** The phone's fingerprint that its hello proves (the offer's "parmakIzi"; guessed, as the signal's fields). */
    @Volatile
    var phoneFingerprint: String = ""

    /** The session's request handler, built on the WebRTC session's channels when the phone's first request comes. */
    @Volatile
    var dispatcher: CommandDispatcher? = null
    private var onRequest: LambdaAdapter? = null
    private var onWritable: DelegatedAction? = null

    /** The control channel's handler: a request's bytes go to the session's dispatcher (LambdaAdapter kind 6). */
    val onControl: (ByteArray) -> Unit = { bytes -> if (session() != null) onRequest?.invoke(bytes) }

    /** The data channel's handler: on open or drain, idle handles close and the bulk sender goes on (DelegatedAction kind 4). */
    val onData: () -> Unit = { onWritable?.invoke() }

    /**
     * The session's dispatcher, built once the data channel stands: the clip store and its catalog, the phone
     * control's permission check, the day's transfer budget (512 MiB, the store quota the dispatcher reports; guessed),
     * events to every open session, the clip proof with the car's credentials; no preview, tracking or screen share.
     */
    @Synchronized
    fun session(): CommandDispatcher? {
        dispatcher?.let { return it }
        val session = rtc ?: return null
        val channel = session.dataChannel ?: return null
        val app = session.context.applicationContext
        val clips = ClipRepository(ClipIdle.store(app), null, VideoCatalog(RecordingHelper(ConfigHolder.itemStore(app), 0), { false }, { false }), null)
        ClipTransferManager.transferClient = clips
        val built = CommandDispatcher(
            sessionCode, phoneFingerprint, this, channel, clips, AppContext(app, PreferenceReader(AppPreferences(app), 0)),
            DailyQuota(RecordingHelper(app, 0), 536870912L), ActionHandler(5), { close() },
            arrayListOf("liste", "kapak", "oynat", "arsiv", "arsivsil", "kanit"),
            ProofVerifier(RecognitionUploader.loadLicenseInfo(app)), null, null, null,
        )
        onRequest = LambdaAdapter(1, built, CommandDispatcher::class.java, "mesaj", "mesaj([B)V", 0, 6)
        onWritable = DelegatedAction(0, built, CommandDispatcher::class.java, "yaz", "yaz()V", 0, 4)
        ClipTransferManager.sessions += built
        dispatcher = built
        return built
    }

    /** Queues [text] on the control channel while it is open. */
    override fun trySend(text: String): Boolean {
        val channel = rtc?.controlChannel ?: return false
        return channel.state() == DataChannel.State.OPEN &&
            channel.send(DataChannel.Buffer(ByteBuffer.wrap(text.toByteArray(Charsets.UTF_8)), false))
    }

    /** The dispatcher asked to close: it leaves the open sessions and the WebRTC session lets its resources go. */
    fun close() {
        dispatcher?.let { ClipTransferManager.sessions.remove(it) }
        rtc?.reset()
    }

    /**
     * Answers the phone's offer: asks the session's signal for it (sendMessageCoroutine), up to 30 times a second
     * apart, has the WebRTC session answer it and sends the answer back on the signal as this side's last signal,
     * with the time the negotiation took. The offer is the signal answer's "model.veri" and its ICE servers
     * "model.iceSunuculari" (guessed: the signal's fields are shown nowhere in the tree). The channels' handlers
     * are [onControl] and [onData]. Gives the answer.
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
        phoneFingerprint = offer.optString("parmakIzi")
        val answer = session.connect(offer.getString("veri"), RtcUtil.parseIceServers(offer.optJSONArray("iceSunuculari")), onControl, onData)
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
