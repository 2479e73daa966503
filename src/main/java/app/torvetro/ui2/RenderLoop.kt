/*
 * Requests a frame about every 33 ms until its coroutine is cancelled, or just once when
 * keepRendering is false.
 */
package app.torvetro.ui2

import android.opengl.GLSurfaceView
import kotlinx.coroutines.delay

class RenderLoop(
    private val glView: GLSurfaceView,
    private val keepRendering: Boolean,
) {
    suspend fun run() {
        while (true) {
            glView.requestRender()
            if (!keepRendering) break
            delay(33L)
        }
    }
}
