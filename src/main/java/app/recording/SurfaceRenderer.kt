package app.recording

import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoFrameDrawer

/**
 * Draws the camera frames the recorder lets through (SamplingVideoSink) onto the video encoder's input [surface]:
 * an EGL context shared with the camera session's [egl], made on [thread] at the first frame; each frame is drawn
 * at [width]x[height] and presented with its own time stamp, which the encoder takes as the sample's time.
 */
class SurfaceRenderer(
    private val egl: EglBase,
    private val surface: Surface,
    private val width: Int,
    private val height: Int,
) {
    /** Started by the pipeline; draws in the order the frames come. */
    val thread = HandlerThread("TorvetroKayitCizim")

    private val handler by lazy { Handler(thread.looper) }
    private val drawer = GlRectDrawer()
    private val frameDrawer = VideoFrameDrawer()
    private var target: EglBase? = null

    /** The first drawing failure; the encode loop ends the segment with it. */
    @Volatile
    var failure: Throwable? = null

    @Volatile
    private var stopped = false

    fun accept(frame: VideoFrame) {
        if (stopped || !thread.isAlive) return
        frame.retain()
        if (!handler.post { draw(frame) }) frame.release()
    }

    private fun draw(frame: VideoFrame) {
        try {
            if (stopped || failure != null) return
            val current = target ?: EglBase.create(egl.eglBaseContext, EglBase.CONFIG_RECORDABLE).also {
                target = it
                it.createSurface(surface)
                it.makeCurrent()
            }
            frameDrawer.drawFrame(frame, drawer, null, 0, 0, width, height)
            current.swapBuffers(frame.timestampNs)
        } catch (e: Throwable) {
            failure = e
        } finally {
            frame.release()
        }
    }

    /** Takes no more frames, releases the drawing context on its thread and ends the thread. */
    fun stop() {
        stopped = true
        if (!thread.isAlive) return
        handler.post {
            frameDrawer.release()
            drawer.release()
            target?.release()
            target = null
        }
        thread.quitSafely()
        thread.join(1000L)
    }
}
