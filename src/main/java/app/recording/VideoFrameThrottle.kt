package app.recording

import android.os.SystemClock
import app.lazy.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoFrame
import org.json.JSONObject

object VideoFrameThrottle {
    /**
     * Conflated, so only the newest sample is held. A sample replaced this way has its frame
     * released, which balances the retain in onFrame.
     */
    private val frameFlow = Channel<VideoSample>(
        Channel.CONFLATED,
        onUndeliveredElement = { sample -> sample.kare.release() },
    )

    @Volatile
    private var lastFrameTime = 0L
    @Volatile
    private var generation = 0L
    @Volatile
    private var cachedJson: JSONObject? = null
    @Volatile
    private var cachedSizes: Triple<Triple<AppUtils, Int, Int>, IntArray, IntArray>? = null

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            frameLoop()
        }
    }

    @JvmStatic
    fun getScaledSizes(transform: AppUtils, width: Int, height: Int): Pair<IntArray, IntArray> {
        val anahtar = Triple(transform, width, height)
        val onceki = cachedSizes
        // Single-entry cache: a repeat call with the same transform, width and height reuses the
        // arrays.
        if (onceki != null && onceki.first == anahtar) return onceki.second to onceki.third
        val tam = UiTextNormalizer.renderPixels(transform, 320, 240, width, height)
        // The low size uses half dimensions, e.g. 1280x720 becomes 640x360 (integer division).
        val dusuk = UiTextNormalizer.renderPixels(transform, 160, 120, width / 2, height / 2)
        cachedSizes = Triple(anahtar, tam, dusuk)
        return tam to dusuk
    }

    // Cached result is only valid for about one second after its "ms" timestamp.
    @JvmStatic
    fun getCachedJson(): JSONObject? {
        val ref = cachedJson
        return if (ref != null && SystemClock.elapsedRealtime() - ref.optLong("ms") in 0..1000L) ref else null
    }

    @Synchronized
    fun onFrame(settings: ProcessingResult, width: Int, frame: VideoFrame, isFront: Boolean) {
        if (settings.targetMode == "orta" || width !in 2..3) return

        val simdi = SystemClock.elapsedRealtime()

        // A minimum gap of 66 ms caps input at about 15 frames per second.
        if (simdi - lastFrameTime < 66) return
        lastFrameTime = simdi

        // Every retain is matched by exactly one release: by the consumer, by the channel when the
        // sample is replaced, or below if the send fails.
        frame.retain()

        val sonuc = frameFlow.trySend(VideoSample(frame, settings, width, simdi, generation, isFront))

        if (sonuc.isFailure) {
            frame.release()
        }
    }

    @Synchronized
    fun reset() {
        // Each sample carries the generation it was sent with, so samples queued before a reset
        // hold an older value.
        generation++
        cachedJson = null
        lastFrameTime = 0
    }
}
