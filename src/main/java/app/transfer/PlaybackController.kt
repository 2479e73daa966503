package app.transfer

import android.media.MediaExtractor
import app.actions.MultiLambda
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/**
 * Plays an opened clip ([source], a VideoFrameDecoder) into the preview track at the clip's own
 * pace, taking the commands the preview controller queues: Size2.SMALL ends the run, MEDIUM
 * pauses, LARGE resumes, Delay seeks to its position (ms). State changes go to [onEvent] as
 * preview events ("oynuyor", "duraklatildi", "bitti"; the stage names are this file's own).
 */
class PlaybackController(
    @JvmField val source: TaskHandle,
    private val clock: ThumbnailProcessor,
    private val onEvent: MultiLambda,
) {
    @JvmField
    val commands = LinkedBlockingDeque<Step>()

    /** The presentation time of the last rendered frame, in ms. */
    @Volatile
    var positionMs: Long = 0L
        private set

    /** The position in whole seconds. */
    val positionSec: Long get() = positionMs / 1000L

    @Volatile
    var renderedFrames: Int = 0
        private set

    /** A decoded frame held back by a seek (its time in µs), rendered next. */
    private var heldUs: Long? = null

    fun playFrom(startMs: Long) {
        val decoder = source as VideoFrameDecoder
        seek(decoder, startMs)
        var paused = false
        // Frame times are paced against the clock from this anchor.
        var anchorClock = clock.now()
        var anchorMs = startMs
        emit("oynuyor", decoder)
        while (true) {
            var command: Step? = if (paused) commands.take() else commands.poll()
            while (command != null) {
                when {
                    command === Size2.SMALL -> {
                        decoder.releaseOutputFrame()
                        return
                    }
                    command === Size2.MEDIUM -> if (!paused) {
                        paused = true
                        emit("duraklatildi", decoder)
                    }
                    command === Size2.LARGE -> if (paused) {
                        paused = false
                        anchorClock = clock.now()
                        anchorMs = positionMs
                        emit("oynuyor", decoder)
                    }
                    command is Delay -> {
                        seek(decoder, command.durationMs)
                        anchorClock = clock.now()
                        anchorMs = command.durationMs
                        emit(if (paused) "duraklatildi" else "oynuyor", decoder)
                    }
                }
                command = if (paused) commands.take() else commands.poll()
            }
            val frameUs = heldUs ?: decoder.nextFrameTimeUs()
            heldUs = null
            if (frameUs == null) {
                emit("bitti", decoder)
                return
            }
            val frameMs = frameUs / 1000L
            val waitMs = anchorClock + (frameMs - anchorMs) - clock.now()
            if (waitMs > 0L) {
                // A command arriving before the frame is due is taken first; the frame is kept.
                val early = commands.poll(waitMs, TimeUnit.MILLISECONDS)
                if (early != null) {
                    commands.offerFirst(early)
                    heldFrame(decoder, frameUs)
                    continue
                }
            }
            render(decoder, frameMs)
        }
    }

    /** Keeps the decoder's held output frame for the next pass of the loop. */
    private fun heldFrame(decoder: VideoFrameDecoder, frameUs: Long) {
        heldUs = if (decoder.pendingOutputIndex >= 0) frameUs else null
    }

    private fun render(decoder: VideoFrameDecoder, frameMs: Long) {
        val index = decoder.pendingOutputIndex
        if (index >= 0) {
            decoder.codec.releaseOutputBuffer(index, true)
            decoder.pendingOutputIndex = -1
            renderedFrames++
            positionMs = frameMs
        }
    }

    /** Moves to [targetMs]: decodes from the sync frame before it and holds the first frame at or after it. */
    private fun seek(decoder: VideoFrameDecoder, targetMs: Long) {
        heldUs = null
        decoder.releaseOutputFrame()
        decoder.extractor.seekTo(targetMs * 1000L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        decoder.codec.flush()
        decoder.endOfInput = false
        decoder.outputDone = false
        while (true) {
            val frameUs = decoder.nextFrameTimeUs() ?: break
            if (frameUs / 1000L >= targetMs) {
                heldUs = frameUs
                break
            }
            decoder.releaseOutputFrame()
        }
        positionMs = targetMs
    }

    private fun emit(stage: String, decoder: VideoFrameDecoder) {
        onEvent(OnizlemeDurumu(stage, null, positionMs, decoder.durationMs))
    }
}
