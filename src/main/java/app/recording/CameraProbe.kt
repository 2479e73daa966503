package app.recording

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import livekit.org.webrtc.VideoSink
import org.json.JSONObject

/**
 * The compatibility trial of a plugged camera: with the inventory unchanged and the display marker
 * still verified, the candidate is opened on the shared session and its frames are counted for 3 s.
 * The report carries the frame count and size; no frames fails the trial.
 */
internal suspend fun CameraCompatCheck.cameraProbeCoroutine(
    context: Context,
    verifiedDisplayMarker: () -> Boolean,
    candidate: CameraSelection,
    inventory: DisplaySnapshot,
): JSONObject {
    cleanupTrialDir(context)
    if (snapshotInventory(context) != inventory) throw IllegalStateException("envanterDegisti")
    if (!verifiedDisplayMarker()) throw IllegalStateException("isaret")
    val feed = CameraManager2.openFeed(context, candidate.cameraName, "deneme")
    val frames = AtomicLong()
    val started = SystemClock.elapsedRealtime()
    val firstFrameMs = AtomicLong(-1L)
    try {
        feed.setSink(VideoSink {
            if (frames.incrementAndGet() == 1L) firstFrameMs.set(SystemClock.elapsedRealtime() - started)
        })
        delay(3_000L)
    } finally {
        withContext(NonCancellable) {
            feed.runLoop()
            cleanupTrialDir(context)
        }
    }
    if (frames.get() == 0L) throw IllegalStateException("kareYok")
    if (snapshotInventory(context) != inventory) throw IllegalStateException("envanterDegisti")
    if (!verifiedDisplayMarker()) throw IllegalStateException("isaret")
    val size = feed.captureSize()
    return buildReport(candidate)
        .put("kare", frames.get())
        .put("ilkKareMs", firstFrameMs.get())
        .put("genislik", size?.width ?: 0)
        .put("yukseklik", size?.height ?: 0)
}
