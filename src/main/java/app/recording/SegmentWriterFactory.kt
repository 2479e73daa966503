package app.recording

import android.media.MediaCodec
import android.media.MediaMuxer
import android.os.SystemClock
import app.kayit.RecordingHelper
import app.support.DiagnosticLog
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * Opens the segment writer of a recording run (RecordingHelper.runRecording): a new part file on the run's stores
 * (FileWriteAction), an MP4 muxer with the video track (and the audio track when the profile records sound) from
 * the formats the encoders reported. The run's state lives in the refs it shares with runRecording, whose teardown stops whatever
 * is still open.
 */
class SegmentWriterFactory(
    val profile: EncoderProfile,
    val pendingWriter: Ref.ObjectRef<Any?>,
    val failure: AtomicReference<Throwable?>,
    val listener: RecorderListener,
    val started: Ref.BooleanRef,
    val config: RecordingConfig,
    val muxer: Ref.ObjectRef<MediaMuxer?>,
    val videoTrack: Ref.IntRef,
    val audioTrack: Ref.IntRef,
    val outputFile: Ref.ObjectRef<File?>,
    val storage: Ref.ObjectRef<StorageTarget>,
    val progress: AtomicLong,
    val lastWriteAt: Ref.LongRef,
    val videoPtsUs: Ref.LongRef,
    val audioPtsUs: Ref.LongRef,
    val segmentStartUs: Ref.LongRef,
    val index: Int,
    val videoFormat: Ref.ObjectRef<Any?>,
    val audioFormat: Ref.ObjectRef<Any?>,
    val helper: RecordingHelper,
    val info: MediaCodec.BufferInfo,
    val lastKeyframeAt: AtomicLong,
    val lastKeyTimeUs: Ref.LongRef,
    val keyframeCount: AtomicLong,
    val session: RecordingSession,
    val segmentCount: Ref.IntRef,
    val segmentSettings: SegmentSettings,
    val executor: ExecutorService,
    val quality: VideoQuality,
    val tag: String,
    val startMs: Long,
    val limitMs: Long,
    val pendingTasks: AtomicInteger,
    val name: String,
) : () -> PartWriter {

    override fun invoke(): PartWriter {
        // FileWriteAction rethrows a failure of an earlier part's finishing, then opens the part on the chosen store
        // (or the fallback) with the muxer and tracks from the formats the encoders reported.
        val opened = Ref.ObjectRef<Any?>()
        val store = Ref.ObjectRef<RecordingStore?>()
        val audio = Ref.ObjectRef<Any?>()
        if (profile.withAudio) audio.element = audioFormat.element
        @Suppress("UNCHECKED_CAST")
        FileWriteAction(
            failure, config.status, Ref.BooleanRef(), config.cards, opened, videoTrack, audioTrack, outputFile, store,
            config.usedBytes, Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), Ref.LongRef(), startMs, segmentSettings,
            profile.estimatedSizeBytes().toInt(), videoFormat, audio, muxer as Ref.ObjectRef<Any?>,
        ) { error -> DiagnosticLog.hataKaydet("kayitSesIzi", error) }.invoke(System.currentTimeMillis())
        storage.element = store.element!!
        started.element = true
        segmentStartUs.element = -1L
        videoPtsUs.element = -1L
        audioPtsUs.element = -1L
        segmentCount.element++
        return PartWriter(this, opened.element as MediaMuxer, outputFile.element!!).also { pendingWriter.element = it }
    }
}

/** Writes one part: each sample into the muxer; [close] finishes the part on the run's executor. */
class PartWriter(private val factory: SegmentWriterFactory, private val output: MediaMuxer, val file: File) {

    private var bytes = 0L
    private var closed = false

    fun ekle(sample: VideoChunk) { with(factory) {
        check(!closed) { "parcaKapali" }
        val track = if (sample.isVideo) videoTrack.element else audioTrack.element
        // Audio without an audio track is left out.
        if (track < 0) return
        // Like SampleWriter: the part stops short of its budget, with 1 MiB to spare.
        if (bytes + sample.size + 1_048_576L >= segmentSettings.partSize()) throw IllegalStateException("parcaButcesi")
        val last = if (sample.isVideo) videoPtsUs else audioPtsUs
        // The muxer takes each track's times in order; a sample not after the last one of its track is left out.
        if (sample.timeUs <= last.element) return
        last.element = sample.timeUs
        if (segmentStartUs.element < 0L) segmentStartUs.element = sample.timeUs
        info.set(0, sample.size, sample.timeUs, if (sample.isKey) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0)
        output.writeSampleData(track, ByteBuffer.wrap(sample.data, 0, sample.size), info)
        bytes += sample.size
        progress.addAndGet(sample.size.toLong())
        lastWriteAt.element = SystemClock.elapsedRealtime()
        if (sample.isVideo && sample.isKey) RecordingHelper.onKeyframe(lastKeyframeAt, lastKeyTimeUs, keyframeCount, sample.timeUs)
    } }

    /** Detaches the part from the run and finishes it (muxer stop, storage, listener) on the run's executor. */
    fun close() { with(factory) {
        if (closed) return
        closed = true
        if (muxer.element === output) muxer.element = null
        if (outputFile.element == file) outputFile.element = null
        if (pendingWriter.element === this@PartWriter) pendingWriter.element = null
        started.element = false
        val target = storage.element
        pendingTasks.incrementAndGet()
        executor.execute {
            try {
                try {
                    output.stop()
                } finally {
                    output.release()
                    target.finishFile(file)
                }
                listener.segmentFinished(file)
            } catch (e: Throwable) {
                failure.compareAndSet(null, e)
            } finally {
                pendingTasks.decrementAndGet()
            }
        }
    } }
}
