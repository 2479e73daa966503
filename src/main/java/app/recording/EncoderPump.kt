/*
 * Shuts down a camera recording in a fixed order. It first stops the video feed, renderer and
 * audio capture so no new input arrives, then signals end of stream to both encoders and drains
 * them for up to two seconds. After that it closes the output channel, waits for the finishing
 * job, and releases the codecs, surface and stats. All state arrives in Ref holders shared with
 * the recording coroutine. A failure here is rethrown only when no earlier error was recorded.
 */
package app.recording

import android.media.MediaCodec
import android.os.SystemClock
import android.view.Surface
import app.lazy.AppUtils
import app.kayit.RecordingHelper
import app.support.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.pumpEncoder(
    startedEncoders: VideoFeed,
    bufferPool: Ref.ObjectRef<SurfaceRenderer?>,
    cameraInput: Ref.ObjectRef<StreamStats?>,
    audioCapture: Ref.ObjectRef<AudioRecorder?>,
    bufferInfo: MediaCodec.BufferInfo,
    encoderSession: Ref.LongRef,
    recordingHelper: RecordingHelper,
    outputRef: Ref.ObjectRef<CodecInfo>,
    sampleTime: AtomicLong,
    lastPresentationUs: Ref.LongRef,
    ringBuffer: SampleRingBuffer,
    frameCount: AtomicInteger,
    encoderSurface: Ref.ObjectRef<Surface?>,
    outputChannel: Channel<QueuedItem>,
    videoStarted: Ref.BooleanRef,
    videoCodec: Ref.ObjectRef<MediaCodec?>,
    audioStarted: Ref.BooleanRef,
    audioCodec: Ref.ObjectRef<MediaCodec?>,
    firstError: Ref.ObjectRef<Throwable?>,
    finishJob: Ref.ObjectRef<Job?>
) {
    var failure: Throwable? = null
    startedEncoders.stop()
    runCatching { bufferPool.element?.stop() }
    runCatching {
        val capture = audioCapture.element
        if (capture != null) {
            // Clearing running before stopping the recorder under its lock lets the capture thread
            // leave its loop, and the join waits at most one second so a stuck thread cannot hold
            // up shutdown.
            capture.running = false
            synchronized(capture.lock) {
                runCatching { capture.recorder?.stop() }
            }
            runCatching { capture.thread.join(1000L) }
            capture.stopRecorder()
        }
    }
    try {
        if (firstError.element == null) {
            KlipRecorder.stopReason = "kapanis"
        }
        if (videoStarted.element) {
            videoCodec.element!!.signalEndOfInputStream()
        }
        // An encoder that never started counts as already done, so when neither started the drain
        // loop does not run.
        var videoDone = !videoStarted.element
        var audioDone = !audioStarted.element
        val deadline = SystemClock.elapsedRealtime() + 2000
        var audioEosQueued = audioDone
        // Drain both encoders until they report end of stream or two seconds pass.
        while (!(videoDone && audioDone) && SystemClock.elapsedRealtime() < deadline) {
            if (!audioEosQueued) {
                val index = audioCodec.element!!.dequeueInputBuffer(0L)
                if (index >= 0) {
                    // Flag 4 is MediaCodec's end-of-stream flag. The audio encoder gets an empty
                    // buffer carrying it, and this is retried on later passes if no input buffer
                    // was free.
                    audioCodec.element!!.queueInputBuffer(index, 0, 0, System.nanoTime() / 1000, 4)
                    audioEosQueued = true
                }
            }
            if (!videoDone) {
                // The drain's result becomes the done flag for that encoder; the boolean argument
                // is true for the video codec and false for the audio one.
                videoDone = EncoderPipeline.drainOutput(
                    bufferInfo, encoderSession, recordingHelper, outputRef, sampleTime, lastPresentationUs,
                    cameraInput, ringBuffer, frameCount, outputChannel, videoCodec.element!!, true, 0L
                )
            }
            if (!audioDone) {
                audioDone = EncoderPipeline.drainOutput(
                    bufferInfo, encoderSession, recordingHelper, outputRef, sampleTime, lastPresentationUs,
                    cameraInput, ringBuffer, frameCount, outputChannel, audioCodec.element!!, false, 0L
                )
            }

            delay(5L)
        }
        if (!videoDone || !audioDone) {
            DiagnosticLog.olayEkle("kameraEosZamanAsimi", null)
        }
    } catch (e: Throwable) {
        failure = e
        DiagnosticLog.hataKaydet("kameraBosaltma", e)
    }
    // Closing the channel first means no more items can be queued while finishJob is joined.
    outputChannel.close()
    try {
        finishJob.element?.join()
    } catch (e: Throwable) {
        failure = e
    }
    runCatching {
        if (videoStarted.element) {
            videoCodec.element?.stop()
        }
    }
    runCatching { videoCodec.element?.release() }
    runCatching {
        if (audioStarted.element) {
            audioCodec.element?.stop()
        }
    }
    runCatching { audioCodec.element?.release() }
    runCatching { encoderSurface.element?.release() }
    cameraInput.element?.unregister()
    val error: Throwable? = failure
    // A failure from the join replaces one from the drain. Either is logged with its code and
    // thrown only when firstError is still empty.
    if (firstError.element == null && error != null) {
        DiagnosticLog.putValue(AppUtils.errorCode(error), "kamera.hataKod")
        throw error
    }
}
