/*
 * Answers an incoming WebRTC offer. connect runs connectCandidate, which builds a muted audio
 * module and a factory (with a hardware encoder only when the offer has an active video m-line)
 * and a peer connection with negotiated data channels. It then applies the offer, may attach a
 * send-only preview track, sets the answer and waits for ICE gathering. If that wait fails, reset
 * releases everything and one retry runs with the network monitor disabled. Observers built with
 * this session share its volatile fields. buildStatus turns the candidate stats, lastError and the
 * nominated candidate pair into one diagnostic line.
 */
package app.transfer

import android.content.Context
import android.os.SystemClock
import app.diagnostics.diagnosticSummary
import app.torvetro.arac.kamera.RtcBaslatma
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.HardwareVideoEncoderFactory
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.RtpSender
import livekit.org.webrtc.RtpTransceiver
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription
import livekit.org.webrtc.VideoEncoderFactory
import livekit.org.webrtc.VideoSource
import livekit.org.webrtc.VideoTrack
import livekit.org.webrtc.audio.JavaAudioDeviceModule
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume

/**
 * WebRTC oturumu: gelen teklife cevap uretir, kontrol/veri/ekran veri kanallarini
 * ve video istenirse onizleme izini kurar.
 */
class WebRtcSession(val context: Context) {
    @JvmField
    var eglBase: EglBase? = null
    @JvmField
    var factory: PeerConnectionFactory? = null
    var audioModule: JavaAudioDeviceModule? = null
        set(value) { field = value; audioDeviceModule = value }
    @JvmField
    var peerConnection: PeerConnection? = null
    @JvmField
    @Volatile var dataChannel: DataChannel? = null
    @JvmField
    @Volatile var controlChannel: DataChannel? = null
    @Volatile var preview: VideoHandle? = null
        set(value) { field = value; videoHandle = value }
    @Volatile var screenChannel: DataChannel? = null
        set(value) { field = value; auxChannel = value }
    @Volatile var pendingStatus: FlagContinuation? = null
    /**
     * Replaced with a fresh instance at the start of every attempt. Readers lock on the instance
     * itself, so mutations and snapshots don't interleave.
     */
    @Volatile var stats: IceCandidateStats? = null
    /**
     * reset always returns this to KURULUYOR.
     */
    @Volatile var state: ConnectionState = ConnectionState.KURULUYOR
    /**
     * Once set, any new attempt throws "kapali", and buildStatus skips the live stats query.
     */
    @JvmField
    @Volatile var closed = false
    /**
     * Set only just before the second attempt in connect. buildStatus then appends "yd=1", which
     * marks that the retry path was taken.
     */
    @Volatile var previewActive = false
    /**
     * Holds the diagnostic summary written at the end of each ICE wait. connect puts back the
     * first attempt's value after a retry.
     */
    @Volatile var lastError = ""
    /**
     * Cleared at the start of each attempt. When true, the wait loop counts gathering as complete
     * even if the connection does not yet report COMPLETE.
     */
    @Volatile var iceDone = false
    /**
     * Each of these two executors has one thread, so tasks submitted to it run one at a time in
     * submission order.
     */
    val ioExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(0))
    val signalExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(1))

    // The names PeerCleanup (Java) reads these by, as fields: audioModule, preview and screenChannel mirror their
    // values here on every set; executor and callbackExecutor are the io and signal executors.
    @JvmField
    @Volatile var audioDeviceModule: JavaAudioDeviceModule? = null
    @JvmField
    @Volatile var videoHandle: VideoHandle? = null
    @JvmField
    @Volatile var auxChannel: DataChannel? = null
    @JvmField
    val executor: ExecutorService = ioExecutor
    @JvmField
    val callbackExecutor: ExecutorService = signalExecutor
    val connectionObserver = FrameStats(this, 0)
    val stateObserver = KareTask(this)

    /**
     * ICE toplamasinin sonucunu bekler, sonucu [IceCandidateStats]'a ve [lastError]'a yazar;
     * sonuc TAMAM ise true.
     */
    suspend fun waitForIceGathering(peerConnection: PeerConnection): Boolean {
        // With no stats object, no attempt has started, so the wait reports failure at once.
        val stats = stats ?: return false
        val begin = SystemClock.elapsedRealtime()

        while (true) {
            val complete = iceDone ||
                peerConnection.iceGatheringState() == PeerConnection.IceGatheringState.COMPLETE
            val elapsed = SystemClock.elapsedRealtime() - begin
            // stats.status chooses from elapsed time and completeness. BEKLE polls again after 50
            // ms, and any other decision ends the loop.
            val status = stats.status(elapsed, complete)
            if (status == WaitDecision.BEKLE) {
                delay(50)
                continue
            }
            // Records one outcome letter followed by the elapsed time in tenths of a second.
            // Failure wins over completion, "r" means every listed TURN server is active, and "s"
            // covers the rest. For example, completion after 1234 ms gives "b12".
            synchronized(stats) {
                stats.lastAddress = (when {
                    status == WaitDecision.BASARISIZ -> "y"
                    complete -> "b"
                    stats.turnServerIndices.isNotEmpty() && stats.activeTurnCount() >= stats.turnServerIndices.size -> "r"
                    else -> "s"
                }) + "${elapsed / 100}"
            }
            // A detailed summary is requested on failure or when no candidate was seen. Any
            // exception while building it leaves lastError empty.
            lastError = runCatching {
                val detailed = status == WaitDecision.BASARISIZ ||
                    synchronized(stats) { stats.candidateCount == 0 }
                diagnosticSummary(context, detailed)
            }.getOrDefault("")
            // Only TAMAM yields true. Other final decisions still record lastAddress and
            // lastError, then return false.
            return status == WaitDecision.TAMAM
        }
    }

    /** Baglanti kaynaklarini sirayla, her adim ayri hata korumasiyla birakir ve alanlari sifirlar. */
    @Synchronized
    fun reset() {
        // The preview is captured once, so the four preview steps act on the same handle even
        // while the field changes.
        val preview = this.preview
        // Each step runs under its own runCatching, so one failing release cannot skip the rest.
        // Channels go first, then the connection, then the preview parts, and last the factory,
        // EGL and audio module that created them.
        listOf<() -> Unit>(
            { controlChannel?.unregisterObserver() },
            { controlChannel?.close() },
            { controlChannel?.dispose() },
            { dataChannel?.unregisterObserver() },
            { dataChannel?.close() },
            { dataChannel?.dispose() },
            { screenChannel?.unregisterObserver() },
            { screenChannel?.close() },
            { screenChannel?.dispose() },
            { peerConnection?.close() },
            { peerConnection?.dispose() },
            { preview?.release() },
            { preview?.sender?.setTrack(null, false) },
            { preview?.track?.dispose() },
            { preview?.source?.dispose() },
            { factory?.dispose() },
            { eglBase?.release() },
            { audioModule?.release() },
        ).forEach { action -> runCatching { action() } }

        controlChannel = null
        dataChannel = null
        screenChannel = null
        peerConnection = null
        // Setting these through their setters also clears the mirrored Java-visible fields
        // (videoHandle, auxChannel, audioDeviceModule).
        this.preview = null
        factory = null
        eglBase = null
        audioModule = null
        state = ConnectionState.KURULUYOR
    }

    /**
     * Teklife cevap SDP'si uretir. Ilk deneme uygun aday bulamazsa ag izleyicisi kapali
     * olarak bir kez daha denenir; o da bulamazsa "adayYok" atilir.
     */
    suspend fun connect(
        offer: String,
        candidateServers: List<MediaGroup>,
        stunFallback: (ByteArray) -> Unit,
        onCommand: () -> Unit,
    ): String {
        RtcBaslatma.hazirla(context)

        // The first attempt keeps the network monitor enabled. Exceptions thrown here propagate
        // directly, and only a null result, meaning a failed ICE wait, leads to the retry.
        val candidate = connectCandidate(offer, candidateServers, stunFallback, onCommand, useSocketFactoryFactory = true)
        if (candidate != null) return candidate

        // The retry overwrites lastError, so the first attempt's summary is saved here and
        // restored afterwards.
        val diagnostics = lastError
        previewActive = true
        // Releases everything from the failed attempt before the second one builds new objects.
        reset()
        val retry = connectCandidate(offer, candidateServers, stunFallback, onCommand, useSocketFactoryFactory = false)
        lastError = diagnostics
        return retry ?: throw IllegalStateException("adayYok")
    }

    suspend fun connectCandidate(
        offer: String,
        candidateServers: List<MediaGroup>,
        stunFallback: (ByteArray) -> Unit,
        onCommand: () -> Unit,
        useSocketFactoryFactory: Boolean,
    ): String? {
        // Refuses to start on a closed session. Per-attempt state is reset just below.
        if (closed) throw IllegalStateException("kapali")
        iceDone = false
        stats = IceCandidateStats(candidateServers)
        // The module is stored at once so reset can release it even if a later step throws.
        val localAudioModule = JavaAudioDeviceModule.builder(context)
            .setEnableVolumeLogger(false)
            .createAudioDeviceModule()
        // Telefon ses yakalamaz ve calmaz.
        localAudioModule.setMicrophoneMute(true)
        localAudioModule.setSpeakerMute(true)
        audioModule = localAudioModule

        // Teklifte etkin bir video m-line'i varsa EGL ve donanim kodlayici kullanilir.
        val wantsVideo = offer.lineSequence().any { line ->
            val parts = line.trimEnd('\r').split(' ')
            parts.size >= 2 && parts[0] == "m=video" && parts[1] != "0"
        }
        val localEgl = if (wantsVideo) EglBase.create().also { eglBase = it } else null
        // With EGL, encoding uses the hardware factory bound to that EGL context with both boolean
        // options off. Without it, the basic codec factory handles both encoding and decoding.
        val videoEncoderFactory: VideoEncoderFactory = localEgl?.let { egl ->
            HardwareEncoderWrapper(HardwareVideoEncoderFactory(egl.eglBaseContext, false, false, EncoderCodecFilter(0)))
        } ?: BasicVideoCodecFactory
        val localFactory = PeerConnectionFactory.builder()
            .setAudioDeviceModule(localAudioModule)
            // Ikinci denemede ag izleyicisi kapatilir.
            .apply {
                if (!useSocketFactoryFactory) setOptions(PeerConnectionFactory.Options().apply { disableNetworkMonitor = true })
            }
            .setVideoEncoderFactory(videoEncoderFactory)
            .setVideoDecoderFactory(BasicVideoCodecFactory)
            .createPeerConnectionFactory()
        factory = localFactory
        // Credentials are set only when both title and subtitle are present; otherwise the server
        // is added with its URLs alone.
        val iceServers = candidateServers.map { server ->
            PeerConnection.IceServer.builder(server.entries).apply {
                val username = server.title
                val password = server.subtitle
                if (username != null && password != null) {
                    setUsername(username)
                    setPassword(password)
                }
            }.createIceServer()
        }
        // GATHER_ONCE lets gathering reach a finished state that the ICE wait can observe.
        // MAXBUNDLE and unified plan match the transceiver lookup below.
        val rtcConfig = PeerConnection.RTCConfiguration(ArrayList(iceServers)).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            iceTransportsType = PeerConnection.IceTransportsType.ALL
        }
        // Connection callbacks go to a ConnectionObserver bound to this session. A null result
        // aborts with "baglanti".
        val peerConnection = localFactory.createPeerConnection(rtcConfig, ConnectionObserver(this))
            ?: throw IllegalStateException("baglanti")
        // Stored before any channel is created, so a throw below still leaves the connection for
        // reset to close.
        peerConnection.also { this.peerConnection = it }.apply {
            setAudioRecording(false)
            setAudioPlayout(false)

            // Negotiated channels skip in-band setup, so the remote side must open the same ids: 1
            // for "kontrol", 2 for "veri" and 3 for "ekran".
            val initConfig = DataChannel.Init().apply { negotiated = true; id = 1; ordered = true }
            val createdControlChannel = createDataChannel("kontrol", initConfig)
                ?: throw IllegalStateException("kontrolKanali")
            val initConfig2 = DataChannel.Init().apply {
                negotiated = true
                id = 2
                ordered = true
            }
            val createdDataChannel = createDataChannel("veri", initConfig2)
                ?: throw IllegalStateException("veriKanali")
            // The screen channel exists only with video, and a null result here is tolerated,
            // unlike the two channels above.
            if (localEgl != null) {
                createDataChannel(
                    "ekran",
                    DataChannel.Init().apply {
                        negotiated = true
                        id = 3
                        ordered = true
                    },
                )?.also { channel ->
                    channel.registerObserver(DataChannelListener(this@WebRtcSession))
                    screenChannel = channel
                }
            }

            // Observers are attached only after both required channels exist. Then both fields are
            // published together.
            createdControlChannel.registerObserver(ControlChannelObserver(this@WebRtcSession, stunFallback))
            createdDataChannel.registerObserver(DataChannelObserver(this@WebRtcSession, createdDataChannel, onCommand))
            controlChannel = createdControlChannel
            dataChannel = createdDataChannel
        }

        // The offer must be applied first, because under unified plan its m-lines create the
        // transceivers searched below.
        awaitSdp { observer ->
            peerConnection.setRemoteDescription(observer, SessionDescription(SessionDescription.Type.OFFER, offer))
        }

        // Video istendiyse gonderim yonlu video alicisina onizleme izi baglanir.
        if (localEgl != null) {
            // Uses the first video transceiver that is not stopped. If there is none, no preview
            // is created.
            val vt = peerConnection.transceivers.firstOrNull {
                it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO && !it.isStopped
            }
            preview = if (vt != null) {
                val localVideoSource: VideoSource = localFactory.createVideoSource(false)
                localVideoSource.capturerObserver.onCapturerStarted(true)
                val track: VideoTrack = localFactory.createVideoTrack("torvetroOnizleme", localVideoSource)
                vt.sender.setTrack(track, false)
                // When the direction cannot be changed to SEND_ONLY, the new track and source are
                // disposed and no preview is kept.
                if (vt.setDirection(RtpTransceiver.RtpTransceiverDirection.SEND_ONLY)) {
                    val sender: RtpSender = vt.sender
                    VideoHandle(localEgl, localVideoSource, track, sender, peerConnection, localFactory).apply {
                        applyQuality(PreviewProfile.PREVIEW_HIGH)
                    }
                } else {
                    track.dispose()
                    localVideoSource.dispose()
                    null
                }
            } else {
                null
            }
        }

        // The answer arrives through a separate deferred that the next block awaits before handing
        // it to setLocalDescription.
        val answer = CompletableDeferred<SessionDescription?>()
        peerConnection.createAnswer(
            SdpCallback(answer, 1),
            MediaConstraints(),
        )
        awaitSdp { observer -> peerConnection.setLocalDescription(observer, answer.await()) }
        // A failed ICE wait returns null, which connect treats as the signal to retry.
        if (!waitForIceGathering(peerConnection)) return null
        // The local description is read after gathering, so the returned SDP includes the gathered
        // candidates.
        return peerConnection.localDescription.description
    }

    /** [connectCandidate] under the name its suspension frame (ConnectPeerContinuation) calls. */
    suspend fun setupPeerConnection(
        offer: String,
        candidateServers: List<MediaGroup>,
        stunFallback: (ByteArray) -> Unit,
        onCommand: () -> Unit,
        useSocketFactoryFactory: Boolean,
    ): String? = connectCandidate(offer, candidateServers, stunFallback, onCommand, useSocketFactoryFactory)

    /** [awaitSdp] under the name its suspension frame (ProcessStepContinuation) calls. */
    suspend fun waitWithTimeout(block: suspend (SdpObserver) -> Unit) = awaitSdp(block)

    /** [block]'a bir SDP gozlemcisi verir ve sonucunu en fazla 10 saniye bekler. */
    suspend fun awaitSdp(block: suspend (SdpObserver) -> Unit) {
        // The 10-second timeout covers only waiting for the callback's result, not the time the
        // block itself takes to run.
        val result = CompletableDeferred<SessionDescription?>()
        block(SdpCallback(result, 0))
        withTimeout(10_000L) { result.await() }
    }

    suspend fun buildStatus(): String {
        // Builds the snapshot while holding the stats lock, so its counters stay consistent with
        // each other. Relay counts list only non-zero transports; for example, 2 UDP and 1 TLS
        // give " rt=u2s1". One active TURN server out of 2 gives " rs=1/2".
        val snap = stats?.let { current ->
            synchronized(current) {
                buildString {
                    append("ad=")
                    append(
                        IceCandidateStats.countSummary(
                            current.candidateCount,
                            current.host,
                            current.reflexiveCount,
                            current.relay,
                        ),
                    )
                    if (current.relay > 0) {
                        append(" rt=")
                        append(
                            listOf("u" to current.udpRelay, "t" to current.tcpRelay, "s" to current.tlsRelay)
                                .filter { (_, n) -> n > 0 }
                                .joinToString("") { (c, n) -> "$c$n" },
                        )
                    }
                    append(" is=").append(current.buffer)
                    if (current.turnServerIndices.size > 0) {
                        append(" rs=").append(current.activeTurnCount()).append('/').append(current.turnServerIndices.size)
                    }
                    current.lastAddress?.let { append(" tp=").append(it) }
                    if (current.iceGathering.isNotEmpty()) append(" ig=").append(current.iceGathering)
                }
            }
        }
        val parts = mutableListOf(snap ?: "", lastError)
        if (previewActive) parts.add("yd=1")
        // The live stats query runs only on an open connection and is abandoned after 1.5 s. A
        // timeout or null result adds nothing.
        peerConnection?.takeIf { !closed }
            ?.let { connection -> withTimeoutOrNull(1500L) { candidatePairStatus(connection) } }
            ?.let { parts.add(it) }
        // Empty parts, such as a missing snapshot or an empty lastError, are dropped before
        // joining with single spaces.
        return parts.filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** Secilen aday ciftinin durumunu istatistiklerden okur. */
    suspend fun candidatePairStatus(connection: PeerConnection): String? =
        suspendCancellableCoroutine { continuation ->
            connection.getStats { report ->
                val pair = report.statsMap.values.firstOrNull {
                    // Only a nominated candidate pair is reported. Without one the result is null,
                    // so buildStatus adds no "cp=" token.
                    it.type == "candidate-pair" && it.members["nominated"] == true
                }
                continuation.resume(pair?.let { "cp=${it.members["state"]}" })
            }
        }
}
