package app.recording

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.SurfaceTextureHelper
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/**
 * The shared camera session: one source ([encoder]) draws into the SurfaceTexture of [textureHelper];
 * every frame goes to each participant ([katilimlar]) that holds a [VideoFeed] on it.
 */
class CameraHub(
    val context: Context,
    val source: String,
    val encoder: CameraProducer,
    val approvalCode: String?,
) {
    /** The source's capture size, as the encoder reads it ([encoder]). */
    val format: CameraProducer get() = encoder

    val egl: EglBase = EglBase.create()
    val textureHelper: SurfaceTextureHelper =
        SurfaceTextureHelper.create("kamera", egl.eglBaseContext) ?: throw IllegalStateException("doku")
    val katilimlar: MutableList<VideoFeed> = ArrayList()
    val participants: MutableList<VideoFeed> get() = katilimlar

    /** The karma layout this hub composes, or null when the source is shown as it comes. */
    val pipeline: LayoutConfig? = SourceUtils.parseKarma(source)
    val layout: LayoutConfig = pipeline ?: SourceUtils.DEFAULT_LAYOUT
    val monitor = FeedMonitor()
    val channel: FeedMonitor get() = monitor

    @Volatile
    private var closed = false

    private val distributor = VideoSink { frame: VideoFrame ->
        monitor.onFrame()
        val feeds = synchronized(katilimlar) { katilimlar.toList() }
        for (feed in feeds) feed.deliver(frame)
    }

    fun start() {
        textureHelper.setTextureSize(encoder.width(), encoder.height())
        textureHelper.setFrameRotation(encoder.orientation())
        textureHelper.startListening(distributor)
        try {
            encoder.start(textureHelper.surfaceTexture)
        } catch (e: Throwable) {
            release()
            throw e
        }
        monitor.reset()
    }

    /** After the encoder was restarted on the texture: the stall clock starts again. */
    fun restart() {
        monitor.reset()
        textureHelper.forceFrame()
    }

    fun join(ownerId: String, selectedSource: String): VideoFeed {
        check(!closed) { "kapali" }
        val feed = VideoFeed(this, ownerId, selectedSource)
        synchronized(katilimlar) { katilimlar.add(feed) }
        return feed
    }

    /** Takes [feed] off the hub; the last one to leave shuts the session down. */
    suspend fun endSharing(feed: VideoFeed?) {
        val empty = synchronized(katilimlar) {
            if (feed != null) katilimlar.remove(feed)
            katilimlar.isEmpty()
        }
        if (empty) shutdown()
    }

    suspend fun shutdown() {
        withContext(NonCancellable) {
            Recording.mutex.withLock {
                // A feed opened since the last one left keeps the session.
                if (synchronized(katilimlar) { katilimlar.isNotEmpty() }) return@withContext
                if (Recording.currentSession === this@CameraHub) Recording.currentSession = null
            }
            release()
        }
    }

    @Synchronized
    internal fun release() {
        if (closed) return
        closed = true
        runCatching { encoder.stop() }
        runCatching { textureHelper.stopListening() }
        runCatching { textureHelper.dispose() }
        runCatching { egl.release() }
    }

    val isClosed: Boolean get() = closed
}

/** Health of the hub's frame flow: null while frames arrive, else the reason. */
class FeedMonitor {
    @Volatile
    var lastFrameMs: Long = SystemClock.elapsedRealtime()

    fun onFrame() {
        lastFrameMs = SystemClock.elapsedRealtime()
    }

    fun reset() {
        lastFrameMs = SystemClock.elapsedRealtime()
    }

    fun error(): String? = if (SystemClock.elapsedRealtime() - lastFrameMs >= 5_000L) "kareYok" else null

    fun checkValidity(): String? = error()
}
