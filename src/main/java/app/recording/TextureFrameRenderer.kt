/*
 * Draws incoming video frames, cropped and scaled to w x h, into three offscreen RGBA textures and
 * hands out the newest. renderFrame writes to a slot that is neither the latest ready one nor the
 * one last handed out. Each write leaves a GPU fence that getTexture waits on. The slot indices,
 * fences and frame time are shared under the object's lock.
 */
package app.recording

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.SystemClock
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.GlTextureFrameBuffer
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoFrameDrawer

class TextureFrameRenderer(private val w: Int, private val h: Int) {
    private val drawer = VideoFrameDrawer()
    private var rect: GlRectDrawer? = null
    private val bufs = arrayOfNulls<GlTextureFrameBuffer>(3)
    private val fences = LongArray(3)
    private var readyIdx = -1
    /**
     * Both indices start at -1: no frame is ready yet and none has been handed out.
     */
    private var lastIdx = -1
    @Volatile private var lastFrameTime = 0L

    /** Returns the latest rendered texture if it was produced within the last second of [nowMs]. */
    fun getTexture(nowMs: Long): Int? {
        val texId: Int
        val fence: Long
        synchronized(this) {
            if (readyIdx < 0) return null
            val last = lastFrameTime
            if (last <= 0L) return null
            val age = nowMs - last
            // Frames older than a second, or nowMs earlier than the frame, give null; e.g. a frame
            // at 5000 read at 6200 is 1200 ms old. nowMs must use the elapsedRealtime clock.
            if (age !in 0..1000L) return null
            lastIdx = readyIdx
            texId = bufs[readyIdx]?.textureId ?: return null
            fence = fences[readyIdx]
        }

        if (fence != 0L) {
            // glWaitSync stalls the GL command stream, not the calling thread; a failure here is
            // ignored.
            runCatching { GLES30.glWaitSync(fence, 0, GLES30.GL_TIMEOUT_IGNORED) }
        }
        return texId
    }

    fun renderFrame(frame: VideoFrame, crop: Rect2) {
        // Three slots minus at most two excluded always leaves one; e.g. readyIdx 0 and lastIdx 1
        // pick 2, and before any frame slot 0 is used.
        val idx = synchronized(this) { (0..2).first { it != readyIdx && it != lastIdx } }

        var buf = bufs[idx]
        // Each slot's framebuffer is created and sized on first use only.
        if (buf == null) {
            buf = GlTextureFrameBuffer(GLES20.GL_RGBA).also {
                it.setSize(w, h)
                bufs[idx] = it
            }
        }

        val draw = rect ?: GlRectDrawer().also { rect = it }
        val scaled = frame.buffer.cropAndScale(crop.x, crop.y, crop.width, crop.height, w, h)

        try {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buf.frameBufferId)
            drawer.drawFrame(VideoFrame(scaled, 0, frame.timestampNs), draw, null, 0, 0, w, h)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

            val newFence = runCatching { GLES30.glFenceSync(GLES30.GL_SYNC_GPU_COMMANDS_COMPLETE, 0) }.getOrDefault(0L)
            // With no fence, glFinish blocks until drawing is done, so readers skip the wait;
            // otherwise glFlush just submits the commands.
            if (newFence != 0L) GLES20.glFlush() else GLES20.glFinish()

            synchronized(this) {
                // The slot's previous fence is deleted before a new one replaces it.
                if (fences[idx] != 0L) runCatching { GLES30.glDeleteSync(fences[idx]) }
                fences[idx] = newFence
            }
        } finally {
            scaled.release()
        }

        synchronized(this) {
            // The slot is published only after drawing and fencing, so getTexture sees only
            // finished frames.
            readyIdx = idx
            lastFrameTime = SystemClock.elapsedRealtime()
        }
    }
}
