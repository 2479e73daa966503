/*
 * Writes one encoded chunk into the current part's muxer and keeps per-part, per-track and overall
 * counts. It first enforces the part's size budget by throwing "parcaButcesi", which lets the
 * caller end the part. Video key frames also report the session counters through
 * RecordingHelper.recordWrittenBytes.
 */
package app.recording

import android.media.MediaCodec
import android.media.MediaMuxer
import app.kayit.RecordingHelper
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

class SampleWriter(
    private val bytesWritten: LongRef,
    private val budget: RecordingSettings,
    private val videoTrack: IntRef,
    private val bufferInfo: MediaCodec.BufferInfo,
    private val muxer: ObjectRef<MediaMuxer?>,
    private val audioTrack: IntRef,
    private val videoSamples: LongRef,
    private val audioSamples: LongRef,
    private val totalBytes: AtomicLong,
    private val sessionStart: AtomicLong,
    private val sessionFrames: LongRef,
    private val sessionBytes: AtomicLong
) : Function2<VideoChunk, Long, Unit> {

    override operator fun invoke(chunk: VideoChunk, presentationUs: Long) {
        val length = chunk.sequence

        // Bu örnek ve 1 MB pay ile parça bütçesine ulaşılacaksa dur.
        if (bytesWritten.element + length.toLong() + 1_048_576L >= budget.estimatedSizeBytes()) {
            throw IllegalStateException("parcaButcesi")
        }

        val isVideo = chunk.isVideo
        // A negative track index means that track was never added. The sample is then not written
        // and its sample counter is left unchanged.
        if ((if (isVideo) videoTrack.element else audioTrack.element) >= 0) {
            // Flag 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME. Audio samples always get 0.
            bufferInfo.set(
                /* offset = */ 0,
                /* size = */ chunk.sequence,
                /* presentationTimeUs = */ presentationUs,
                /* flags = */ if (isVideo && chunk.keyFrame) 1 else 0
            )

            muxer.element!!.writeSampleData(
                /* trackIndex = */ if (isVideo) videoTrack.element else audioTrack.element,
                /* byteBuf = */ ByteBuffer.wrap(chunk.data, 0, length),
                /* bufferInfo = */ bufferInfo
            )

            if (isVideo) {
                videoSamples.element++
            } else {
                audioSamples.element++
            }
        }

        if (isVideo && chunk.keyFrame) {
            RecordingHelper.recordWrittenBytes(
                sessionStart,
                sessionFrames,
                sessionBytes,
                chunk.timestampUs
            )
        }

        // Byte totals grow even when the sample was skipped for lack of a track.
        bytesWritten.element += length.toLong()
        totalBytes.addAndGet(length.toLong())
    }
}
