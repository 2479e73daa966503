package app.saveable

import android.opengl.GLSurfaceView
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A DisposableEffect's result: takes [observer] off [owner]'s lifecycle. Kind 6 (the GL surface
 * effect) also pauses the surface in [extra], since no lifecycle event reaches it any more.
 */
class ObserverCleanup(
    private val owner: Any,
    private val observer: Any,
    private val extra: Any?,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
        if (kind == 6) {
            (extra as GLSurfaceView).onPause()
        }
    }
}
