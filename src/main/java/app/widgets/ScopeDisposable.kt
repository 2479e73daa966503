package app.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import livekit.org.webrtc.SurfaceViewRenderer

/**
 * The dispose side of a camera view's effect: the SurfaceViewRenderer that the view's factory kept in [state]
 * (KadranColors kinds 9 and 12) is released and the state cleared, so no frame reaches a dead view.
 * [mode] tells the two views apart (KadranColors kinds 8 and 11); both are released the same way.
 */
class ScopeDisposable(private val state: MutableState<Any?>, val mode: Int) : DisposableEffectResult {
    override fun dispose() {
        (state.value as? SurfaceViewRenderer)?.release()
        state.value = null
    }
}
