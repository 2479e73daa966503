/*
 * Records one segment from start to finish. run tries an ordered list of video encoder candidates
 * and starts the first that configures. It draws camera frames onto the encoder's input surface
 * through a SurfaceRenderer, can add an AAC encoder, and starts a SegmentWriter that reads a
 * bounded Channel. It then runs EncodeLoop on its own thread. Counters, codecs and the result
 * string sit in Ref and atomic holders created in run, so the writer, the loop and EncoderCleanup
 * share them, and cleanup runs in a NonCancellable finally however the segment ends.
 */
package app.recording

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.SystemClock
import android.view.Surface
import app.buffers.BytePool
import app.kayit.RecordingHelper
import app.support.DiagnosticLog
import app.lazy.AppUtils.Companion.errorCode
import app.input.hasVideoFrame as hasKeyFrame
import app.input.reportSoundIssue as reportIssue
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Records one segment: picks a working video encoder, optionally starts an AAC
// encoder, feeds encoded samples through a bounded queue to the segment writer
// and returns the reason the segment ended.
internal class EncoderPipeline(
    private val config: RecordingSettings,
    private val camera: CameraHandle,
    private val storage: CardGuard,
    private val context: Context,
    private val pathProvider: () -> String?,
    private val sink: RuntimeStats,
    private val helper: RecordingHelper,
    private val settingsProvider: (Any?, Any?) -> Any?,
) {
    /**
     * The returned string is whatever result holds at the end. It starts as "hata" and is passed
     * to SegmentWriter and EncodeLoop. An early stop from pathProvider or the catch block can also
     * set it, and an empty value is turned into "kesildi" at the end.
     */
    suspend fun run(): String = coroutineScope {
        val scale = ResolutionScales.forQuality(config.quality)
        // When lensId is "yol" the base is fixed at 1920x1080; otherwise the capture size is used,
        // falling back to the source format's size.
        val baseWidth = if (camera.lensId() == "yol") {
            1920
        } else {
            camera.captureSize()?.width ?: camera.source.format.width()
        }
        // Encoders need even dimensions.
        val width = (scale.factor * baseWidth).toInt() / 2 * 2
        val baseHeight = if (camera.lensId() == "yol") {
            1080
        } else {
            camera.captureSize()?.height ?: camera.source.format.height()
        }
        // Same even rounding as the width: factor 1.0 with base 1081 gives 1081 / 2 * 2 = 1080,
        // and factor 0.7 with base 1080 gives 756.
        val height = (scale.factor * baseHeight).toInt() / 2 * 2
        // The queue holds at most 768 items; enqueue uses trySend, so a full channel fails the
        // segment instead of suspending the encoder thread.
        val queue = Channel<QueuedItem>(768)
        // This is the running byte total of queued samples, which enqueue keeps at or below 16
        // MiB.
        val queuedBytes = AtomicInteger()
        val videoFrames = AtomicLong()
        val writtenBytes = AtomicLong()
        val writtenSamples = AtomicLong()
        // Seeded with the card's current used bytes and handed to the writer and loop.
        val storageBytes = AtomicLong(storage.state().usedBytes)
        val writerStatus = CachedValue()
        writerStatus.cachedName = "yaz"
        writerStatus.cachedTimeMs = SystemClock.elapsedRealtime()
        // Paces frames at the quality base rate; the second argument is true only when that rate
        // is below 15.
        val pacer = FrameRateLimiter(config.qualityBase.toFloat(), config.qualityBase < 15, 2)
        val trace = SampleRingBuffer()
        // startUs comes from the monotonic nanoTime clock in microseconds, while startWallMs is
        // wall-clock time; both go to the writer.
        val startUs = System.nanoTime() / 1000
        val startWallMs = System.currentTimeMillis()
        // These holders are filled in step by step and passed to EncoderCleanup, so whatever was
        // created before a failure is visible to cleanup.
        val videoCodec = Ref.ObjectRef<MediaCodec?>()
        val audioCodec = Ref.ObjectRef<MediaCodec?>()
        val inputSurface = Ref.ObjectRef<Surface?>()
        val rendererRef = Ref.ObjectRef<SurfaceRenderer?>()
        val writerJob = Ref.ObjectRef<Job?>()
        val result = Ref.ObjectRef<String>()
        // The default is "hata", so a failure before anything else sets the result reports it.
        result.element = "hata"
        val videoStarted = Ref.BooleanRef()
        val audioStarted = Ref.BooleanRef()
        val failure = Ref.ObjectRef<Throwable?>()
        val lastVideoOutputAt = Ref.LongRef()
        // Starts at run time, so time since the last video output is measured from the start of
        // the segment until the first frame arrives.
        lastVideoOutputAt.element = SystemClock.elapsedRealtime()
        val meter = Ref.ObjectRef<StreamStats?>()
        val codecType = Ref.ObjectRef<CodecInfo>()
        codecType.element = CodecInfo.AVC
        val audioRecorder = Ref.ObjectRef<AudioRecorder?>()
        val info = MediaCodec.BufferInfo()
        val outputCount = Ref.LongRef()
        try {
            EncoderStatus.refresh()
            val safeMode = EncoderStatus.safeMode
            // HEVC needs the "hevc" preference, which defaults to true, and the 30-minute block
            // must have expired.
            val hevcAllowed = context.getSharedPreferences("dashcam", 0).getBoolean("hevc", true) &&
                SystemClock.elapsedRealtime() >= EncoderStatus.hevcBlockedUntil
            // Safe mode offers only one AVC candidate; otherwise HEVC comes first when allowed,
            // followed by two AVC candidates.
            val candidates = if (safeMode) {
                listOf(EncoderCandidate(CodecInfo.AVC, true, true))
            } else {
                buildList {
                    if (hevcAllowed) {
                        add(EncoderCandidate(CodecInfo.HEVC, false, false))
                    }
                    add(EncoderCandidate(CodecInfo.AVC, true, false))
                    add(EncoderCandidate(CodecInfo.AVC, false, false))
                }
            }
            var codecName = ""
            var lastError: Exception? = null
            var codec: MediaCodec? = null
            // Candidates are tried in order and the loop stops at the first encoder that
            // configures. For example, an HEVC configure failure blocks HEVC and falls through to
            // the next AVC candidate.
            for ((index, candidate) in candidates.withIndex()) {
                EncoderStatus.stage = "secim"
                val format = createFormat(width, height, config, candidate.codec, candidate.strictProfile)
                val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                // This picks the first regular encoder whose hardware flag differs from
                // candidate.software, that lists the MIME type, and whose capabilities accept this
                // exact format; a capability query that throws counts as unsupported.
                val match = codecInfos.firstOrNull { codecInfo ->
                    codecInfo.isEncoder &&
                        codecInfo.isHardwareAccelerated != candidate.software &&
                        codecInfo.supportedTypes.contains(candidate.codec.mimeType) &&
                        runCatching {
                            codecInfo.getCapabilitiesForType(candidate.codec.mimeType).isFormatSupported(format)
                        }.getOrDefault(false)
                }
                val name = match?.name
                if (name == null) {
                    // A missing AVC encoder moves on to the next candidate and ends the run only
                    // on the last one.
                    if (candidate.codec != CodecInfo.HEVC) {
                        val missing = IllegalStateException(if (candidate.software) "yazilimH264Yok" else "donanimH264Yok")
                        if (index == candidates.lastIndex) {
                            throw missing
                        }
                        lastError = missing
                        continue
                    }
                    // No usable HEVC encoder: skip HEVC for the next 30 minutes.
                    EncoderStatus.hevcBlockedUntil = SystemClock.elapsedRealtime() + 1800000L
                    continue
                }
                var created: MediaCodec? = null
                try {
                    EncoderStatus.stage = "olustur"
                    // created is tracked apart from codec, so an encoder that was built but failed
                    // configure is released in the catch.
                    val encoder = MediaCodec.createByCodecName(name)
                    created = encoder
                    EncoderStatus.stage = "ayar"
                    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    EncoderStatus.encoderKind = if (candidate.software) "yz" else if (candidate.strictProfile) "dn-tam" else "dn-sade"
                    EncoderStatus.codecLabel = candidate.codec.label
                    codecType.element = candidate.codec
                    codecName = name
                    codec = encoder
                    break
                } catch (e: Exception) {
                    codecName = name
                    // Cancellation is rethrown at once so it is not treated as a codec failure.
                    if (e is CancellationException) {
                        throw e
                    }
                    if (created != null) {
                        runCatching { created.release() }
                    }
                    // An HEVC failure never ends the run; it blocks HEVC and moves on. An AVC
                    // failure ends the run only on the last candidate.
                    if (candidate.codec == CodecInfo.HEVC) {
                        EncoderStatus.hevcBlockedUntil = SystemClock.elapsedRealtime() + 1800000L
                    } else if (index == candidates.lastIndex) {
                        throw e
                    }
                    lastError = e
                }
            }
            // When the loop ends without an encoder, this raises the last recorded error, or a
            // generic one if none was recorded.
            if (codec == null) {
                throw lastError ?: IllegalStateException("kodlayiciYok")
            }
            videoCodec.element = codec
            // MediaCodec allows createInputSurface only between configure and start, so this order
            // is required.
            inputSurface.element = codec.createInputSurface()
            EncoderStatus.stage = "baslat"
            codec.start()
            // Set only after start succeeds, so cleanup knows whether the video codec was started.
            videoStarted.element = true
            // The profiler key combines the frame size, the bitrate for the chosen codec and a
            // sound flag, for example 1280x720_4000000_1.
            meter.element = CameraProfiler.addSample(
                camera.profilerKey,
                if (camera.ownerId != "deneme") "kayit" else "deneme",
                "${width}x${height}_${config.bitrateFor(codecType.element)}_${if (config.soundEnabled) 1 else 0}",
                codecName,
            )
            DiagnosticLog.olayEkle(
                "kaliteProfili",
                "${config.quality} ${width}x$height ${config.qualityBase}fps " +
                    "${config.bitrateFor(codecType.element) / 1000}k ${codecType.element.label}",
            )
            EncoderStatus.stage = "gl"
            val eglContext = camera.egl
            val surface = inputSurface.element!!
            // The renderer draws with the camera's EGL context onto the encoder's input surface;
            // its thread starts here, before any frame sink is attached.
            val renderer = SurfaceRenderer(eglContext, surface, width, height)
            rendererRef.element = renderer
            renderer.thread.start()
            if (config.soundEnabled) {
                EncoderStatus.stage = "ses"
                // The audio format is 44.1 kHz mono AAC, where profile 2 is AAC LC, at 96 kbps
                // with input buffers of at most 2048 bytes.
                val outcome = runCatching {
                    val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1)
                    format.setInteger("aac-profile", 2)
                    format.setInteger("bitrate", 96000)
                    format.setInteger("max-input-size", 2048)
                    val audio = MediaCodec.createEncoderByType("audio/mp4a-latm")
                    try {
                        audio.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                        audio.start()
                    } catch (e: Exception) {
                        // audioCodec is not yet assigned at this point, so a codec that fails
                        // configure or start must be released here.
                        runCatching { audio.release() }
                        throw e
                    }
                    audioCodec.element = audio
                    audioStarted.element = true
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // Audio is optional: record the failure and continue with video only.
                    runCatching { audioCodec.element?.release() }
                    audioCodec.element = null
                    audioStarted.element = false
                    // The failure is reported three ways: to telemetry, through sink.audioError,
                    // and through reportIssue with the class name cut to 24 characters.
                    TelemetryLogger.recordAudioOpenFailure(0L, "kodlayici:" + error.javaClass.simpleName, 1)
                    sink.audioError = "kodlayici"
                    reportIssue(sink, "sesHatasi", "sesHatasi:kodlayici:" + error.javaClass.simpleName.take(24))
                }
            }
            EncoderStatus.stage = "yazici"
            val writer = SegmentWriter(
                helper, queue, queuedBytes, storageBytes, writtenBytes, writtenSamples, storage, writerStatus,
                config, camera, startWallMs, startUs, codecType, sink, result,
            )
            // Giving NonCancellable as the job detaches the writer from this scope. Cancelling run
            // therefore does not cancel it, and coroutineScope does not wait for it; writerJob
            // hands it to the loop and to cleanup.
            writerJob.element = launch(Dispatchers.IO + NonCancellable) { writer(this) }
            // A non-null value ends the segment before any frames are attached, and that string
            // becomes the result; the finally block still runs cleanup.
            val stopReason = pathProvider()
            if (stopReason != null) {
                result.element = stopReason
                return@coroutineScope stopReason
            }
            val clock = TelemetryLogger.flowClock
            // Resets lastEmitMs to -1 under the clock's own lock, because other threads share it.
            synchronized(clock) {
                clock.lastEmitMs = -1L
            }
            // Frames start flowing only after the encoder, renderer and writer are all running.
            camera.addFrameSink(SamplingVideoSink(pacer, trace, renderer))
            EncoderStatus.stage = "dongu"
            val loopStart = SystemClock.elapsedRealtime()
            val pendingSince = Ref.LongRef()
            val lastCheckAt = Ref.LongRef()
            lastCheckAt.element = loopStart
            val lastStopCheckAt = Ref.LongRef()
            val audio = audioCodec.element
            audioRecorder.element = if (audio != null) {
                // The recorder thread exists only when the audio encoder started, so a failed
                // audio setup leaves a video-only segment.
                AudioRecorder(context, audio, sink, loopStart).also { it.thread.start() }
            } else {
                null
            }
            val frameRate = config.qualityBase
            // Worked examples: 30 fps gives 33333 µs, 60 fps gives 16666, clamped up to 24000, and
            // 10 fps gives 100000, clamped down to 50000. A base of 0 is treated as 1, which gives
            // 1000000 and then 50000.
            val frameIntervalUs = (1000000L / frameRate.coerceAtLeast(1)).coerceIn(24000L, 50000L)
            // EncodeLoop runs as the block on a dedicated single thread, and use closes the
            // dispatcher, shutting down its executor when the loop returns or throws.
            Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }.asCoroutineDispatcher().use { dispatcher ->
                withContext(
                    dispatcher,
                    EncodeLoop(
                        result, camera, lastStopCheckAt, pathProvider, writerJob, loopStart, lastVideoOutputAt,
                        writtenSamples, writerStatus, queuedBytes, storage, lastCheckAt, codec, renderer,
                        audioRecorder, outputCount, frameIntervalUs, audioCodec, pendingSince, settingsProvider,
                        writtenBytes, storageBytes, videoFrames, pacer, trace, info, helper, codecType, meter,
                        queue, config,
                    ),
                )
            }
        } catch (e: Throwable) {
            // The error is kept for cleanup, and an error code is logged only for real failures.
            // Cancellation maps to "kesildi" and anything else to "hata", and the error is
            // rethrown to the caller.
            failure.element = e
            if (e !is CancellationException) {
                DiagnosticLog.putValue(errorCode(e), "kamera.hataKod")
            }
            result.element = if (e is CancellationException) "kesildi" else "hata"
            throw e
        } finally {
            // Cleanup runs in NonCancellable so its suspending steps complete even when run was
            // cancelled.
            withContext(
                NonCancellable,
                EncoderCleanup(
                    camera, failure, videoStarted, videoCodec, audioStarted, audioCodec, queue, writerJob, meter,
                    rendererRef, audioRecorder, info, outputCount, helper, codecType, videoFrames,
                    lastVideoOutputAt, trace, queuedBytes, inputSurface,
                ),
            )
        }
        val text = result.element
        if (text.isEmpty()) "kesildi" else text
    }

    companion object {
        private fun createFormat(
            width: Int,
            height: Int,
            config: RecordingSettings,
            codec: CodecInfo,
            strictProfile: Boolean,
        ): MediaFormat {
            // The format uses surface input, the per-codec bitrate, the quality base frame rate
            // and a key frame every 2 seconds.
            val format = MediaFormat.createVideoFormat(codec.mimeType, width, height)
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            format.setInteger("bitrate", config.bitrateFor(codec))
            format.setInteger("frame-rate", config.qualityBase)
            format.setInteger("i-frame-interval", 2)
            if (strictProfile) {
                // No B-frames, baseline profile.
                format.setInteger("max-bframes", 0)
                format.setInteger("profile", 1)
            }
            return format
        }

        // Returns true once the end-of-stream buffer has been seen.
        internal fun drainOutput(
            info: MediaCodec.BufferInfo,
            outputCount: Ref.LongRef,
            helper: RecordingHelper,
            codecType: Ref.ObjectRef<CodecInfo>,
            videoFrames: AtomicLong,
            lastVideoOutputAt: Ref.LongRef,
            meter: Ref.ObjectRef<StreamStats?>,
            trace: SampleRingBuffer,
            queuedBytes: AtomicInteger,
            queue: SendChannel<QueuedItem>,
            codec: MediaCodec,
            video: Boolean,
            timeoutUs: Long,
        ): Boolean {
            // Only the first dequeue waits; at most 32 buffers are handled per call.
            for (attempt in 0 until 32) {
                // Only the first dequeue waits up to timeoutUs; later ones return at once, so one
                // call blocks at most once.
                val index = codec.dequeueOutputBuffer(info, if (attempt == 0) timeoutUs else 0L)
                // Real buffers and format changes are counted; try-again and other info codes are
                // not.
                if (index >= 0 || index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    outputCount.element += 1L
                }
                // Returning here means no end of stream was seen, so the caller keeps draining.
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return false
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // A format change goes through the same queue as samples but adds zero bytes
                    // to the total.
                    enqueue(queuedBytes, queue, QueuedFormat(video, codec.outputFormat))
                } else if (index >= 0) {
                    try {
                        // Empty and codec-config buffers are not queued, but their end-of-stream
                        // flag is still checked and the buffer is still released.
                        if (info.size > 0 && (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                            // A sample larger than 1 MiB ends the drain with an exception; the
                            // finally block still releases the buffer.
                            if (info.size > 1048576) {
                                throw IllegalStateException("ornekBoyutu")
                            }
                            val buffer = codec.getOutputBuffer(index) ?: throw IllegalStateException("codecBuffer")
                            buffer.position(info.offset)
                            buffer.limit(info.offset + info.size)
                            // Video bytes come from the shared pool and audio bytes from a new
                            // array; VideoChunk stores info.size along with the array.
                            val bytes = if (video) {
                                (helper.bytePool as BytePool).acquire(info.size)
                            } else {
                                ByteArray(info.size)
                            }
                            buffer.get(bytes, 0, info.size)
                            val presentationTimeUs = info.presentationTimeUs
                            // A video sample is marked as a key frame only when the codec flag is
                            // set and hasKeyFrame also accepts the bytes.
                            val keyFrame = video &&
                                (info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 &&
                                hasKeyFrame(codecType.element, bytes, info.size)
                            val sample = VideoChunk(keyFrame, presentationTimeUs, video, bytes, info.size)
                            enqueue(queuedBytes, queue, QueuedSample(sample))
                            if (video) {
                                videoFrames.incrementAndGet()
                                lastVideoOutputAt.element = SystemClock.elapsedRealtime()
                                meter.element?.recordFrame(info.size)
                                val ptsUs = info.presentationTimeUs
                                // Trace records presentation times only while it is enabled and
                                // not frozen, up to its capacity; frames after that are dropped
                                // from the trace.
                                synchronized(trace) {
                                    if (trace.enabled && !trace.frozen) {
                                        val count = trace.size
                                        if (count < trace.capacity) {
                                            trace.size = count + 1
                                            trace.durations[count] = ptsUs
                                        }
                                    }
                                }
                            }
                        }
                        // Returns true for end of stream, and the finally block releases the
                        // buffer before the return takes effect.
                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            return true
                        }
                    } finally {
                        // Every dequeued buffer goes back to the codec, even when copying or
                        // queueing throws.
                        codec.releaseOutputBuffer(index, false)
                    }
                }
            }
            // After 32 buffers without a try-again, control goes back to the caller, which can
            // call again.
            return false
        }

        // Fails when more than 16 MiB of samples are queued or the queue rejects the item.
        internal fun enqueue(queuedBytes: AtomicInteger, queue: SendChannel<QueuedItem>, item: QueuedItem) {
            // Only samples count toward the byte cap; format items count as 0.
            val bytes = (item as? QueuedSample)?.sample?.size ?: 0
            // With 16,000,000 bytes queued, an 800,000-byte sample gives 16,800,000, which is
            // above 16,777,216, so the addition is undone and the call throws. A trySend that
            // fails because the channel is full or closed is undone the same way.
            if (queuedBytes.addAndGet(bytes) > 16777216 || queue.trySend(item).isFailure) {
                queuedBytes.addAndGet(-bytes)
                throw IllegalStateException("diskKuyruguDolu")
            }
        }
    }
}
