package app.recording

import app.telemetry.Analytics
import app.telemetry.RecognitionUploader

/** The app's day counters as FrameProcessor counts its lighting frames; null before diagnostics start. */
val analytics: Analytics? get() = RecognitionUploader.client

/**
 * Whether a frame counts as motion and why: "hazirlaniyor" (state reset), "isik" (lighting
 * change), "takip" (tracked motion), "sakin" (calm) or "piksel" (enough changed pixels).
 */
data class MotionVerdict(val active: Boolean, val reason: String)

/**
 * What FrameProcessor.process answers for one frame: the motion verdict, where in the mosaic or
 * channel the motion is, the track id that should notify (if any) and how long the channel crop
 * detection took (ms, null when none ran).
 */
data class ProcessResult(
    val status: MotionVerdict,
    val position: ChannelPosition?,
    val notifyId: Int?,
    val previewMs: Long?
)

/** One track as recorded for a mosaic frame: its id, its box and 0 (seen), 1 (moved) or 2 (notified). */
data class CameraSample(val id: Int, val box: DetectionBox2, val flag: Int)

/**
 * The latest mosaic frames' detections and tracks, kept in memory for diagnosis: at most
 * [MAX_FRAMES] frames, the oldest dropped first.
 */
object SampleCollector {
    /** One recorded frame. */
    class Frame(val timestamp: Long, val detections: List<DetectionBox2>, val tracks: List<CameraSample>)

    private const val MAX_FRAMES = 100

    private val frames = ArrayDeque<Frame>()

    @Synchronized
    fun record(timestamp: Long, detections: List<DetectionBox2>, tracks: List<CameraSample>) {
        frames.addLast(Frame(timestamp, detections.toList(), tracks.toList()))
        while (frames.size > MAX_FRAMES) frames.removeFirst()
    }

    /** A copy of the recorded frames, oldest first. */
    @Synchronized
    fun snapshot(): List<Frame> = frames.toList()
}
