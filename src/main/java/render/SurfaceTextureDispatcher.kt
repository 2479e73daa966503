/*
 * Forwards TextureView surface lifecycle events, with mode 0 driving a CanvasRenderer and any
 * other mode a MirrorView. For the renderer, surface creation, resizing and destruction update the
 * shared surface fields under surfaceLock, then post content work to the render thread. For the
 * view, it replaces the view's Surface and passes sizes on.
 */
package render

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.torvetro.arac.gosterge.MirrorView

internal class SurfaceTextureDispatcher(
    private val target: Any,
    private val mode: Int,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
        when (mode) {
            0 -> {
                // A new Surface wraps the texture each time; a previous one is released only if
                // the renderer owned it.
                val s = Surface(st)
                val renderer = target as CanvasRenderer
                synchronized(renderer.surfaceLock) {
                    val previous = renderer.surface
                    if (previous !== s) {
                        if (renderer.ownsSurface) previous?.release()
                        renderer.surface = s
                        renderer.ownsSurface = true
                    }
                    renderer.surfaceWidth = width
                    renderer.surfaceHeight = height
                    // A zero width or height keeps the renderer not ready until a later size
                    // change.
                    renderer.surfaceValid = width > 0 && height > 0
                }
                // Runs on the render thread, applying content state before requesting an immediate
                // frame.
                renderer.renderHandler.post {
                    renderer.content.applyNow()
                    renderer.scheduleFrame(0)
                }
            }

            else -> {
                val view = target as MirrorView
                view.surface?.release()
                view.surface = Surface(st)
                view.firstLayout = true
                view.onSizeChanged(width, height)
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {
        when (mode) {
            0 -> {
                val renderer = target as CanvasRenderer
                renderer.surfaceWidth = width
                renderer.surfaceHeight = height
                // A zero width or height keeps the renderer not ready.
                synchronized(renderer.surfaceLock) { renderer.surfaceValid = width > 0 && height > 0 }
                renderer.requestRedraw()
            }

            else -> (target as MirrorView).onSizeChanged(width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        when (mode) {
            0 -> {
                val renderer = target as CanvasRenderer
                synchronized(renderer.surfaceLock) {
                    renderer.surfaceValid = false
                    if (renderer.ownsSurface) renderer.surface?.release()
                    renderer.surface = null
                    renderer.ownsSurface = false
                }
                // Content release is posted to the render thread, while onDestroyed runs
                // immediately on this thread.
                renderer.renderHandler.post { renderer.content.release() }
                renderer.onDestroyed?.invoke()
            }

            else -> {
                val view = target as MirrorView
                view.onSurfaceDestroyed()
                view.surface?.release()
                view.surface = null
            }
        }
        // Returning true tells TextureView it may release the SurfaceTexture itself after this
        // call.
        return true
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
}
