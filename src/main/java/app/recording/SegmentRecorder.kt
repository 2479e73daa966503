package app.recording

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.VideoFrameDrawer
import livekit.org.webrtc.VideoSink

/**
 * Writes the frames of [feed] into one MP4 segment: the hardware H.264 encoder takes them on its input
 * surface (drawn with an EGL context shared with the session) and MediaMuxer writes the samples.
 */
internal class SegmentRecorder(
    private val feed: VideoFeed,
    private val width: Int,
    private val height: Int,
    private val bitrate: Int,
    private val fps: Int,
) {
    /** Records [durationMs] (or until cancelled) into [file]; returns the number of frames drawn. */
    suspend fun record(file: File, durationMs: Long): Long = withContext(Dispatchers.IO) {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            setInteger(MediaFormat.KEY_FRAME_RATE, fps)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        }
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        val input = codec.createInputSurface()
        codec.start()
        val thread = HandlerThread("kayit-ciz").also { it.start() }
        val handler = Handler(thread.looper)
        val drawer = GlRectDrawer()
        val frameDrawer = VideoFrameDrawer()
        var egl: EglBase? = null
        val frames = AtomicLong()
        handler.post {
            egl = EglBase.create(feed.eglContext(), EglBase.CONFIG_RECORDABLE).also {
                it.createSurface(input)
                it.makeCurrent()
            }
        }
        feed.setSink(VideoSink { frame ->
            frame.retain()
            val posted = handler.post {
                try {
                    val target = egl
                    if (target != null) {
                        frameDrawer.drawFrame(frame, drawer, null, 0, 0, width, height)
                        target.swapBuffers(frame.timestampNs)
                        frames.incrementAndGet()
                    }
                } finally {
                    frame.release()
                }
            }
            if (!posted) frame.release()
        })
        val muxer = MediaMuxer(file.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        var track = -1
        try {
            val info = MediaCodec.BufferInfo()
            val end = SystemClock.elapsedRealtime() + durationMs
            var endSignalled = false
            while (true) {
                if (!endSignalled && (SystemClock.elapsedRealtime() >= end || !isActive)) {
                    // No more frames: the input side ends and the encoder drains what it holds.
                    feed.clearSink()
                    codec.signalEndOfInputStream()
                    endSignalled = true
                }
                val index = codec.dequeueOutputBuffer(info, 10_000L)
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                } else if (index >= 0) {
                    val buffer = codec.getOutputBuffer(index)
                    if (buffer != null && track >= 0 && info.size > 0 &&
                        info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0
                    ) {
                        muxer.writeSampleData(track, buffer, info)
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
        } finally {
            feed.clearSink()
            handler.post {
                frameDrawer.release()
                drawer.release()
                egl?.release()
            }
            thread.quitSafely()
            thread.join()
            runCatching { codec.stop() }
            codec.release()
            input.release()
            runCatching { if (track >= 0) muxer.stop() }
            muxer.release()
        }
        coroutineContext.ensureActive()
        frames.get()
    }
}
