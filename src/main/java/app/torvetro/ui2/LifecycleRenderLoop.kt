/*
 * Starts a fresh RenderLoop each time the owner reaches RESUMED, and cancels it when the owner
 * drops below RESUMED. run() suspends until the owner is destroyed.
 */
package app.torvetro.ui2

import android.opengl.GLSurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRenderLoop(
    private val owner: LifecycleOwner,
    private val glView: GLSurfaceView,
    private val keepRendering: Boolean,
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RenderLoop(glView, keepRendering).run()
        }
    }
}
