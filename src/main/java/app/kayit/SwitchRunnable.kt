package app.kayit

import android.view.Surface
import app.dashboard.CameraSession

/**
 * Runs on the dial bridge's render thread when the dial offers (or, with a null [surface], withdraws) the surface
 * [id] for the camera picture (KadranBridge.sendSurface, message 6): the renderer's EGL surface moves to it.
 */
class SwitchRunnable(private val id: Int, private val surface: Surface?, private val kind: Int) : Runnable {
    override fun run() {
        synchronized(CameraSession.lock) {
            val renderer = CameraSession.eglRenderer
            // The previous target is released first; a renderer draws into one surface at a time.
            if (renderer != null && CameraSession.eglSurfaceId != null) {
                renderer.releaseEglSurface { }
            }
            CameraSession.eglSurfaceId = null
            CameraSession.surfaceInfo = surface?.let { id to it }
            if (renderer != null && surface != null) {
                renderer.createEglSurface(surface)
                CameraSession.eglSurfaceId = id
            }
        }
    }
}
