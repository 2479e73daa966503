/*
 * Answers a remote WebRTC offer with one hardware-encoded H264 video track from the camera handle,
 * and controls audio routing and video quality for that session. The constructor builds the audio
 * controller, peer connection factory, video source, track and peer connection in that order, and
 * undoes what it built if any step fails. requestWithTimeout then applies the remote offer,
 * creates the local answer, waits for ICE gathering and returns the answer SDP. setHighQuality,
 * endSession, registerCleanup and close share the instance lock, and once close sets the closed
 * flag the first three do nothing further.
 */
package app.recording

import android.content.Context
import android.os.SystemClock
import app.base.SanitizingVideoEncoderFactory
import app.sync.ActionHandler
import app.transfer.DeferredAction
import app.transfer.DispatchAdapter
import app.transfer.FrameSinkDispatcher
import app.transfer.IceCandidateStats
import app.transfer.MediaGroup
import app.transfer.RtcUtil
import app.transfer.SwitchLambda
import app.transfer.WaitDecision
import app.torvetro.arac.kamera.RtcBaslatma
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import livekit.org.webrtc.AudioSource
import livekit.org.webrtc.AudioTrack
import livekit.org.webrtc.HardwareVideoDecoderFactory
import livekit.org.webrtc.HardwareVideoEncoderFactory
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.RtpSender
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription
import livekit.org.webrtc.VideoEncoderFactory
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import org.json.JSONArray

/**
 * WebRTC oturumu: donanım H264 kodlayıcısıyla video izi gönderir, ses yönlendirmesini ve kaliteyi yönetir.
 */
internal class RtcCall(
    context: Context,
    iceServersJson: JSONArray,
    val giris: CameraHandle,
    actionHandler: ActionHandler,
) {
    /**
     * Built on the camera's EGL context with Intel VP8 and H264 High Profile turned off; the
     * constructor rejects it if none of its codecs is H264.
     */
    val videoEncoderFactory =
        HardwareVideoEncoderFactory(giris.eglContext(), /*enableIntelVp8Encoder=*/false, /*enableH264HighProfile=*/false, DispatchAdapter(9))
    /**
     * Parsed once and used both to build the RTCConfiguration and to drive the ICE wait policy.
     */
    val iceServerConfigs: List<MediaGroup> = RtcUtil.parseIceServers(iceServersJson)

    /** The hardware factory that SanitizingVideoEncoderFactory narrows to H264. */
    val delegate: VideoEncoderFactory get() = videoEncoderFactory

    // ICE toplamanın daha ne kadar bekleneceğine karar verir.
    val waitPolicy = IceCandidateStats(iceServerConfigs)

    /**
     * These flags are volatile so that getter calls from other threads see the latest write;
     * startedAt is -1 until it is set.
     */
    @JvmField @Volatile var startedAt = -1L
    @JvmField @Volatile var lastStatsTime = 0L
    @JvmField @Volatile var lastPacketTime = 0L
    @JvmField @Volatile var highQuality = false
    @JvmField @Volatile var connected = false
    @JvmField @Volatile var closed = false

    /**
     * Replaced only when the quality level changes, and unregistered both on that change and in
     * close.
     */
    var createdTelemetry: StreamStats? = null
    /**
     * Stays null until the first setHighQuality call, so that first call always registers a
     * profiler sample.
     */
    var lastHighQuality: Boolean? = null
    var lastStatsRequest = 0L
    @JvmField var audioSource: AudioSource? = null
    @JvmField var audioTrack: AudioTrack? = null

    @JvmField val audioHandler: AudioRouteController
    @JvmField val peerFactory: PeerConnectionFactory
    @JvmField val videoSource: VideoSource
    @JvmField val videoTrack: VideoTrack
    @JvmField val peerConnection: PeerConnection
    val videoSender: RtpSender

    /**
     * Each resource pushes its release action right after it is created. For example, if
     * createPeerConnection returns null, the track, source, factory and audio controller actions
     * run in that order, and then the error is rethrown.
     */
    init {
        val cleanup = ArrayDeque<() -> Unit>()
        try {
            // WebRTC yerel kütüphanesi fabrikalardan önce kurulmalı.
            RtcBaslatma.hazirla(context)
            // This check runs before anything is queued for cleanup, so a missing H264 encoder
            // leaves nothing to undo.
            if (videoEncoderFactory.supportedCodecs.none { it.name.equals("H264", ignoreCase = true) }) {
                throw IllegalStateException("donanimH264Yok")
            }
            val encoderFactory = SanitizingVideoEncoderFactory(this, 11)
            val newAudioHandler = AudioRouteController(context, SwitchLambda(this, 18, actionHandler))
            cleanup.addLast(DeferredAction(newAudioHandler, 13))
            audioHandler = newAudioHandler
            val factory = PeerConnectionFactory.builder().setAudioDeviceModule(audioHandler.audioModule)
                    .setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(HardwareVideoDecoderFactory(giris.eglContext()))
                    .createPeerConnectionFactory()
            cleanup.addLast(DeferredAction(factory, 14))
            peerFactory = factory
            val source = peerFactory.createVideoSource(/*isScreencast=*/false)
            cleanup.addLast(DeferredAction(source, 15))
            videoSource = source
            // Marks the source as started before any frame reaches its capturer observer.
            videoSource.capturerObserver.onCapturerStarted(true)
            val track = peerFactory.createVideoTrack(TRACK_ID, videoSource)
            cleanup.addLast(DeferredAction(track, 16))
            videoTrack = track
            val rtcConfig = PeerConnection.RTCConfiguration(
                iceServerConfigs.map { group ->
                    val server = PeerConnection.IceServer.builder(group.entries)
                    val title = group.title
                    val subtitle = group.subtitle
                    // Credentials are set only when both fields are present, and a server that has
                    // just one of them gets neither.
                    if (title != null && subtitle != null) server.setUsername(title).setPassword(subtitle)
                    server.createIceServer()
                },
            ).apply {
                // GATHER_ONCE lets the gathering state reach COMPLETE, which awaitIceGathering
                // waits for. MAXBUNDLE puts all media on one transport.
                sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
                bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            }
            val created = peerFactory.createPeerConnection(rtcConfig, PeerObserver(this))
                ?: throw IllegalStateException("baglanti")
            peerConnection = created
            cleanup.addLast(DeferredAction(peerConnection, 17))
            // Playout starts off; endSession turns it on only when the speaker is enabled.
            peerConnection.setAudioPlayout(false)
            videoSender = peerConnection.addTrack(videoTrack, listOf(STREAM_ID))
                ?: throw IllegalStateException("videoTrack")
        } catch (failure: Throwable) {
            // Açılanları ters sırayla kapat; kapatma hataları yutulur.
            for (action in cleanup.reversed()) {
                // Each release action is wrapped on its own, so one failed release does not skip
                // the rest.
                runCatching { action() }
            }
            throw failure
        }
    }

    // ICE toplama bitene ya da bekleme politikası bırakana kadar 50 ms aralıkla bekler.
    suspend fun awaitIceGathering() {
        // This local value shadows the field of the same name, so elapsed time is measured from
        // this call.
        val startedAt = SystemClock.elapsedRealtime()
        while (true) {
            val gatheringDone = peerConnection.iceGatheringState() == PeerConnection.IceGatheringState.COMPLETE
            if (gatheringDone) break
            val elapsedMs = SystemClock.elapsedRealtime() - startedAt
            // gatheringDone is always false at this point, because the COMPLETE case breaks out
            // above. Any decision other than BEKLE ends the wait, even if gathering is unfinished.
            if (waitPolicy.status(elapsedMs, gatheringDone) != WaitDecision.BEKLE) break
            delay(50L)
        }
    }

    // Verilen işi bir SDP gözlemcisiyle başlatır ve gözlemci tamamlanana kadar bekler.
    private suspend fun awaitSdp(block: suspend (SdpObserver) -> Unit) {
        // Suspends until the observer completes the deferred; if it never does, the withTimeout in
        // requestWithTimeout cancels the wait.
        val done = CompletableDeferred<Unit>()
        block(DeferredSdpObserver(done, 0))
        done.await()
    }

    @Synchronized
    fun registerCleanup() {
        // Throws after close; the lock keeps the sink from being attached while close is running.
        check(!closed)
        giris.setSink(FrameSinkDispatcher(this, 4))
    }

    /**
     * A single 10 s limit covers both SDP steps and the ICE wait. After the remote offer is set,
     * setLocalDescription without a description creates the answer, and the SDP returned already
     * holds the candidates gathered during the wait.
     */
    suspend fun requestWithTimeout(sdp: String): String = withTimeout(SDP_TIMEOUT) {
        awaitSdp { observer ->
            peerConnection.setRemoteDescription(observer, SessionDescription(SessionDescription.Type.OFFER, sdp))
        }
        awaitSdp { observer -> peerConnection.setLocalDescription(observer) }
        awaitIceGathering()
        peerConnection.localDescription.description
    }

    fun isHighQuality(): Boolean = highQuality

    fun isMicEnabled(): Boolean = audioHandler.micEnabled

    fun isConnected(): Boolean = connected

    fun getLastPacketTime(): Long = lastPacketTime

    fun isSpeakerEnabled(): Boolean = audioHandler.speakerEnabled

    fun getLastStatsTime(): Long = lastStatsTime

    @Synchronized
    fun setHighQuality(newHighQuality: Boolean) {
        if (closed) return
        // A new profiler sample is registered only on a change. Calling true, true, false
        // registers two samples and unregisters the first one.
        if (lastHighQuality != newHighQuality) {
            createdTelemetry?.unregister()
            createdTelemetry = CameraProfiler.addSample(giris.profilerKey, "rtc",
                if (newHighQuality) "640x480_700000" else "480x360_300000", "H264.hardware")
            lastHighQuality = newHighQuality
        }
        // İstatistikler en fazla 5 saniyede bir istenir.
        val now = SystemClock.elapsedRealtime()
        // This throttles stats requests. Calls at 0, 3000 and 6000 ms send requests only at 0 and
        // 6000.
        if (now - lastStatsRequest >= 5_000L) {
            lastStatsRequest = now
            peerConnection.getStats(StatsCallback(createdTelemetry, 0, this))
        }

        // true gives 640x480 at 15 fps capped at 700000 bps; false gives 480x360 at 10 fps capped
        // at 300000 bps.
        val fps = if (newHighQuality) 15 else 10
        val w = if (newHighQuality) 640 else 480
        val h = if (newHighQuality) 480 else 360
        val bitrate = if (newHighQuality) 700_000 else 300_000
        videoSource.adaptOutputFormat(w, h, fps)
        // Kodlayıcıya bit hızı tavanı ve kare hızı sınırı.
        val params = videoSender.parameters
        params.encodings.forEach { encoding ->
            encoding.maxBitrateBps = bitrate
            encoding.maxFramerate = fps
        }
        // Changes to the parameters object take effect only through setParameters, and the loop
        // above has applied the caps to every encoding.
        videoSender.setParameters(params)
    }

    // Oturumun kaynaklarını sırayla bırakır; bir adımın hatası diğerlerini durdurmaz.
    fun runCleanupActions() {
        // The disposers run in a fixed order starting with index 8, and each failure is swallowed
        // on its own.
        for (action in listOf(
            TrackDisposer(this, 8), TrackDisposer(this, 0), TrackDisposer(this, 1),
            TrackDisposer(this, 2), TrackDisposer(this, 3), TrackDisposer(this, 4),
            TrackDisposer(this, 5), TrackDisposer(this, 6), TrackDisposer(this, 7),
        )) {
            runCatching { action() }
        }
    }

    @Synchronized
    fun close() {
        if (closed) return
        // The flag is set before any teardown step, so a second call returns at once.
        closed = true
        releaseAudio()
        createdTelemetry?.unregister()
        createdTelemetry = null
        giris.onRtcClosed()
        videoTrack.setEnabled(false)
        peerConnection.close()
    }

    @Synchronized
    fun endSession(newMicEnabled: Boolean, newSpeakerEnabled: Boolean): String {
        // After close this returns the fixed code without touching audio; otherwise it returns the
        // controller's result. The audio track is disabled when the mic ends up off, and playout
        // follows the speaker state.
        if (closed) return "sesCikis"
        val result = audioHandler.updateState(newMicEnabled, newSpeakerEnabled)
        if (!audioHandler.micEnabled) audioTrack?.setEnabled(false)
        peerConnection.setAudioPlayout(audioHandler.speakerEnabled)
        return result
    }

    fun releaseAudio() {
        audioHandler.releaseAudio()
        // The track and playout calls are wrapped, so one that throws does not stop the other.
        runCatching { audioTrack?.setEnabled(false) }
        runCatching { peerConnection.setAudioPlayout(false) }
    }

    private companion object {
        /**
         * Milliseconds allowed for the whole offer-to-answer exchange in requestWithTimeout.
         */
        private const val SDP_TIMEOUT = 10_000L
        private const val TRACK_ID = "torvetroVideo"
        private const val STREAM_ID = "torvetro"
    }
}
