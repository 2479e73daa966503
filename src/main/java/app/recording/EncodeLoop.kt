package app.recording

import android.media.MediaCodec
import android.os.SystemClock
import android.view.Surface
import app.filewalk.FileUtils
import app.kayit.RecordingHelper
import app.lazy.AppUtils
import app.support.DiagnosticLog
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

/**
 * The segment's encode loop (EncoderPipeline, on its own thread): drains the video encoder (waiting up to one
 * frame interval) and the sound encoder into the writer's queue, and ends the segment when its length is reached
 * ("sure"), when [pathProvider] gives a reason to stop, or when the writer failed (its reason is already in
 * [result]). No encoded video for 10 s fails it ("kareYok"), as does a drawing failure or a queue the writer has not
 * taken from for 20 s ("diskYavas"). Once a second [settingsProvider] is told the settings and the wall time (the
 * recorder's tick); every 10 s the store's use is read again. Gaps between video frames longer than the flow clock's
 * interval are logged at the end ("duraksama").
 */
internal class EncodeLoop(
    private val result: Ref.ObjectRef<String>,
    private val camera: CameraHandle,
    private val lastStopCheckAt: Ref.LongRef,
    private val pathProvider: () -> String?,
    private val writerJob: Ref.ObjectRef<Job?>,
    private val loopStart: Long,
    private val lastVideoOutputAt: Ref.LongRef,
    private val writtenSamples: AtomicLong,
    private val writerStatus: CachedValue,
    private val queuedBytes: AtomicInteger,
    private val storage: CardGuard,
    private val lastCheckAt: Ref.LongRef,
    private val codec: MediaCodec,
    private val renderer: SurfaceRenderer,
    private val audioRecorder: Ref.ObjectRef<AudioRecorder?>,
    private val outputCount: Ref.LongRef,
    private val frameIntervalUs: Long,
    private val audioCodec: Ref.ObjectRef<MediaCodec?>,
    private val pendingSince: Ref.LongRef,
    private val settingsProvider: (Any?, Any?) -> Any?,
    private val writtenBytes: AtomicLong,
    private val storageBytes: AtomicLong,
    private val videoFrames: AtomicLong,
    private val pacer: FrameRateLimiter,
    private val trace: SampleRingBuffer,
    private val info: MediaCodec.BufferInfo,
    private val helper: RecordingHelper,
    private val codecType: Ref.ObjectRef<CodecInfo>,
    private val meter: Ref.ObjectRef<StreamStats?>,
    private val queue: Channel<QueuedItem>,
    private val config: RecordingSettings,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val clock = TelemetryLogger.flowClock
        var seenFrames = videoFrames.get()
        var lastWritten = writtenBytes.get()
        var gaps = 0
        var gapTotalMs = 0L
        var gapLongestMs = 0L
        try {
            while (true) {
                scope.ensureActive()
                EncoderPipeline.drainOutput(
                    info, outputCount, helper, codecType, videoFrames, lastVideoOutputAt, meter, trace, queuedBytes,
                    queue, codec, true, frameIntervalUs,
                )
                audioCodec.element?.let {
                    EncoderPipeline.drainOutput(
                        info, outputCount, helper, codecType, videoFrames, lastVideoOutputAt, meter, trace, queuedBytes,
                        queue, it, false, 0L,
                    )
                }
                val now = SystemClock.elapsedRealtime()
                val frames = videoFrames.get()
                if (frames != seenFrames) {
                    seenFrames = frames
                    synchronized(clock) {
                        val last = clock.lastEmitMs
                        if (last >= 0L && now - last > clock.intervalMs) {
                            gaps++
                            gapTotalMs += now - last
                            gapLongestMs = max(gapLongestMs, now - last)
                        }
                        clock.lastEmitMs = now
                    }
                }
                if (writerStatus.cachedName == "hata") return
                renderer.failure?.let { throw it }
                // Bytes waiting in the queue while the writer writes nothing: the store is too slow.
                val written = writtenBytes.get()
                if (queuedBytes.get() <= 0 || written != lastWritten) {
                    lastWritten = written
                    pendingSince.element = now
                } else if (now - pendingSince.element >= 20_000L) {
                    result.element = "diskYavas"
                    return
                }
                if (now - lastStopCheckAt.element >= 1000L) {
                    lastStopCheckAt.element = now
                    pathProvider()?.let {
                        result.element = it
                        return
                    }
                    settingsProvider(config, System.currentTimeMillis())
                }
                if (now - lastCheckAt.element >= 10_000L) {
                    lastCheckAt.element = now
                    storageBytes.set(storage.state().usedBytes)
                }
                if (now - lastVideoOutputAt.element >= 10_000L) throw IllegalStateException("kareYok")
                if (now - loopStart >= config.clipSeconds * 1000L) {
                    result.element = "sure"
                    return
                }
            }
        } finally {
            TelemetryLogger.recordPause(gaps, gapTotalMs, gapLongestMs)
        }
    }
}

/**
 * The segment's teardown (EncoderPipeline's finally, not cancellable): [pumpEncoder] stops the inputs, drains both
 * encoders to their end of stream, lets the writer finish and releases the codecs, the meter and the surface.
 */
internal class EncoderCleanup(
    private val camera: CameraHandle,
    private val failure: Ref.ObjectRef<Throwable?>,
    private val videoStarted: Ref.BooleanRef,
    private val videoCodec: Ref.ObjectRef<MediaCodec?>,
    private val audioStarted: Ref.BooleanRef,
    private val audioCodec: Ref.ObjectRef<MediaCodec?>,
    private val queue: Channel<QueuedItem>,
    private val writerJob: Ref.ObjectRef<Job?>,
    private val meter: Ref.ObjectRef<StreamStats?>,
    private val rendererRef: Ref.ObjectRef<SurfaceRenderer?>,
    private val audioRecorder: Ref.ObjectRef<AudioRecorder?>,
    private val info: MediaCodec.BufferInfo,
    private val outputCount: Ref.LongRef,
    private val helper: RecordingHelper,
    private val codecType: Ref.ObjectRef<CodecInfo>,
    private val videoFrames: AtomicLong,
    private val lastVideoOutputAt: Ref.LongRef,
    private val trace: SampleRingBuffer,
    private val queuedBytes: AtomicInteger,
    private val inputSurface: Ref.ObjectRef<Surface?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.pumpEncoder(
        camera, rendererRef, meter, audioRecorder, info, outputCount, helper, codecType, videoFrames,
        lastVideoOutputAt, trace, queuedBytes, inputSurface, queue, videoStarted, videoCodec, audioStarted,
        audioCodec, failure, writerJob,
    )
}

/**
 * The segment's writer (EncoderPipeline, on IO): hands the queue's formats and samples to the part writer
 * (RecordingHelper.runRecording; its parts open through FileWriteAction on [storage]). A finished part leaves the
 * write folder for the store's buffer folder as a temporary part with its index entry, so the store lists it and
 * may reclaim it. A failure becomes the segment's result (its code, as "alanYok") with the phase "hata"; the queue is
 * then emptied until the teardown closes it.
 */
internal class SegmentWriter(
    private val helper: RecordingHelper,
    private val queue: Channel<QueuedItem>,
    private val queuedBytes: AtomicInteger,
    private val storageBytes: AtomicLong,
    private val writtenBytes: AtomicLong,
    private val writtenSamples: AtomicLong,
    private val storage: CardGuard,
    private val writerStatus: CachedValue,
    private val config: RecordingSettings,
    private val camera: CameraHandle,
    private val startWallMs: Long,
    private val startUs: Long,
    private val codecType: Ref.ObjectRef<CodecInfo>,
    private val sink: RuntimeStats,
    private val result: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RecordingHelper.runRecording(
                helper, queue, queuedBytes, writtenBytes, writtenSamples, AtomicLong(),
                RecordingConfig(storage, writerStatus, storageBytes), RecorderListener(::keep), config,
                camera.profilerKey, camera.ownerId, 0, startWallMs, config.clipSeconds * 1000L, codecType.element, config,
                RecordingSession(FileEntry(storage.fallbackStore.writeDir, startWallMs, 0L, startWallMs), 0L, true, true),
            )
        } catch (e: Throwable) {
            DiagnosticLog.hataKaydet("kayitYazici", e)
            result.element = AppUtils.errorCode(e)
            writerStatus.cachedName = "hata"
            writerStatus.cachedTimeMs = SystemClock.elapsedRealtime()
            for (message in queue) if (message is SampleReady) queuedBytes.addAndGet(-message.sample.size)
        }
    }

    private fun keep(file: File) {
        val store = storage.activeStore ?: return
        store.bufferDir.mkdirs()
        val moved = File(store.bufferDir, file.name)
        val video = if (file.renameTo(moved)) moved else file
        val meta = JSONObject().put("dosya", store.relativePath(video)).put("baslangicMs", startWallMs)
            .put("sureMs", System.currentTimeMillis() - startWallMs).put("kaynak", camera.selectedSource)
            .put("ses", config.soundEnabled).put("kodlayici", codecType.element.label).put("saglam", true).put("gecici", true)
        store.writeMeta(meta, FileUtils.baseName(video))
        store.entryCache = null
    }
}
