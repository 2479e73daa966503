/*
 * Decodes the first video track of a file with MediaCodec onto a Surface made from a
 * SurfaceTextureHelper, whose listener is a FrameSinkDispatcher for the target VideoHandle. The
 * constructor builds each resource in turn and records an undo step for it, so a failure rolls
 * back what exists and rethrows. Callers then alternate nextFrameTimeUs, which feeds samples and
 * holds the first non-empty output buffer, with releaseOutputFrame, which hands it back. The
 * decode position lives in endOfInput, outputDone and pendingOutputIndex between calls, and
 * release runs a fixed list of teardown steps.
 */
package app.transfer

import android.media.MediaCodec
import android.media.MediaExtractor
import android.os.SystemClock
import android.view.Surface
import java.io.File
import livekit.org.webrtc.SurfaceTextureHelper

class VideoFrameDecoder(
    dosya: File,
    hedef: VideoHandle,
) : TaskHandle {
    @JvmField
    val extractor = MediaExtractor()
    @JvmField
    val codec: MediaCodec
    val bufferInfo = MediaCodec.BufferInfo()
    val displayWidth: Int
    val displayHeight: Int
    /** The frame size under the names the preview start reply reads. */
    val width: Int get() = displayWidth
    val height: Int get() = displayHeight
    @JvmField
    val durationMs: Long

    /**
     * endOfInput turns true once the end flag is queued; outputDone turns true when an output
     * buffer carries it; pendingOutputIndex is -1 whenever no buffer is held.
     */
    var endOfInput = false
    var outputDone = false
    var pendingOutputIndex = -1
    @JvmField
    val textureHelper: SurfaceTextureHelper
    @JvmField
    val surface: Surface

    init {
        // Undo steps for what is already set up; run in reverse order if setup fails.
        val cleanup = ArrayDeque<ResourceCleanup>()
        try {
            extractor.setDataSource(dosya.path)
            cleanup.addLast(ResourceCleanup(this, 0))

            var index: Int? = null
            // The first track whose mime W3.r_2.G0 accepts with "video/" is used; without one,
            // setup stops with "videoYok" and the extractor's undo step runs.
            for (i in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(i).getString("mime")
                if (mime != null && W3.r_2.G0(mime, "video/", false)) {
                    index = i
                    break
                }
            }
            val videoTrackIndex = index ?: throw IllegalStateException("videoYok")
            extractor.selectTrack(videoTrackIndex)

            val format = extractor.getTrackFormat(videoTrackIndex)
            val width = format.getInteger("width")
            val height = format.getInteger("height")
            val rotation = if (format.containsKey("rotation-degrees")) {
                format.getInteger("rotation-degrees")
            } else {
                0
            }

            // Rotation 90 or 270 swaps the sides: a 1920 × 1080 track at 90 shows as 1080 × 1920.
            // The texture keeps the coded size and the helper gets the rotation.
            displayWidth = if (rotation % 180 == 0) width else height
            displayHeight = if (rotation % 180 == 0) height else width
            // durationUs is microseconds: 12,345,678 becomes 12345 ms; a track without it reports
            // 0.
            durationMs = if (format.containsKey("durationUs")) {
                format.getLong("durationUs") / 1000L
            } else {
                0L
            }

            val helper = SurfaceTextureHelper.create("TorvetroOnizleme", hedef.eglBase.eglBaseContext)
                ?: throw IllegalStateException("doku")
            textureHelper = helper
            cleanup.addLast(ResourceCleanup(this, 4))

            helper.setTextureSize(width, height)
            helper.setFrameRotation(rotation)
            helper.startListening(FrameSinkDispatcher(hedef, 0))
            cleanup.addLast(ResourceCleanup(this, 5))

            surface = Surface(helper.surfaceTexture)
            cleanup.addLast(ResourceCleanup(this, 6))

            val mime = format.getString("mime")
            codec = MediaCodec.createDecoderByType(mime!!)
            cleanup.addLast(ResourceCleanup(this, 7))

            codec.configure(format, surface, null, 0)
            codec.start()
        } catch (hata: Throwable) {
            // Undo runs newest first; a failing step goes to Q3.a_2.m and the rest still run, then
            // the first error is rethrown.
            for (kapat in cleanup.reversed()) {
                try {
                    kapat.invoke()
                } catch (ikincil: Throwable) {
                    Q3.a_2.m(ikincil)
                }
            }
            throw hata
        }
    }

    fun releaseOutputFrame() {
        val index = pendingOutputIndex
        if (index >= 0) {
            // Render is false here; with nothing held the call does nothing.
            codec.releaseOutputBuffer(index, false)
            pendingOutputIndex = -1
        }
    }

    override fun release() {
        val kapanis = listOf(
            ResourceCleanup(this, 8),
            ResourceCleanup(this, 9),
            ResourceCleanup(this, 10),
            ResourceCleanup(this, 11),
            ResourceCleanup(this, 1),
            ResourceCleanup(this, 2),
            ResourceCleanup(this, 3)
        )
        // An error in one step goes to Q3.a_2.m and does not stop the next.
        for (kapat in kapanis) {
            try {
                kapat.invoke()
            } catch (hata: Throwable) {
                Q3.a_2.m(hata)
            }
        }
    }

    fun nextFrameTimeUs(): Long? {
        if (pendingOutputIndex >= 0) {
            // Thrown when the previous frame's buffer was not released.
            throw IllegalStateException("tutulanKare")
        }

        val startedAt = SystemClock.elapsedRealtime()
        while (!outputDone) {
            if (!endOfInput) {
                val inputIndex = codec.dequeueInputBuffer(10000L)
                if (inputIndex >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputIndex)!!
                    val size = extractor.readSampleData(inputBuffer, 0)
                    // Past the last sample the size is negative; an empty buffer with flag 4, the
                    // end-of-stream flag, ends input.
                    if (size < 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4)
                        endOfInput = true
                    } else {
                        val ts = extractor.sampleTime
                        codec.queueInputBuffer(inputIndex, 0, size, ts, 0)
                        extractor.advance()
                    }
                }
            }

            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L)
            if (outputIndex >= 0) {
                // A buffer with data is held and returned even when it carries the end flag; that
                // frame sets outputDone, so the next call returns null. Empty buffers go back at
                // once.
                if ((bufferInfo.flags and 4) != 0) {
                    outputDone = true
                }
                if (bufferInfo.size > 0) {
                    pendingOutputIndex = outputIndex
                    return bufferInfo.presentationTimeUs
                }
                codec.releaseOutputBuffer(outputIndex, false)
            }

            // The 5 s limit counts from this call's start, across all passes.
            if (SystemClock.elapsedRealtime() - startedAt >= 5000L) {
                throw IllegalStateException("cozucuTakildi")
            }
        }
        return null
    }
}
