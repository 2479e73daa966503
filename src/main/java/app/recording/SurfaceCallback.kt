/*
 * Passes SurfaceHolder events into the shared state of a VideoCapture, always under its stateLock.
 * Creation attaches the holder's surface to the encoder and marks it ready, destruction releases
 * it, and size changes are only recorded.
 */
package app.recording

import android.view.SurfaceHolder
import app.support.DiagnosticLog

/** SurfaceHolder olaylarını [VideoCapture] durumuna aktarır. */
@Suppress("Detekt.NestedBlockDepth")
internal class SurfaceCallback(private val renderer: VideoCapture) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        synchronized(renderer.stateLock) {
            renderer.surfaceWidth = width
            renderer.surfaceHeight = height
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        synchronized(renderer.stateLock) {
            // Skipped once stopped or already attached, so repeated create events do not attach a
            // second surface.
            if (renderer.stopped || renderer.surfaceReady) return
            runCatching {
                renderer.encoder.createSurface(holder.surface)
                // Set only after createSurface returns, so a failed attach leaves the surface
                // marked not ready and only logs exception failures.
                renderer.surfaceReady = true
            }.onFailure { error ->
                DiagnosticLog.hataKaydet("sinyalYuzey", error as? Exception ?: return@onFailure)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        synchronized(renderer.stateLock) {
            if (renderer.surfaceReady) {
                // A failed release is ignored and the flag is still cleared.
                runCatching { renderer.encoder.releaseSurface() }
                renderer.surfaceReady = false
            }
        }
    }
}
