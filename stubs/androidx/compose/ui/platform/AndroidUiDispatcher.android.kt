// Stand-in for androidx.compose.ui.platform.AndroidUiDispatcher (Android's Compose UI is an Android-only AAR that no registry
// serves as a jar): a dispatcher on the main Looper that carries a Choreographer frame clock.
package androidx.compose.ui.platform

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/** Runs blocks on the main Looper; its frameClock hands out Choreographer frame times. */
class AndroidUiDispatcher private constructor(private val handler: Handler) : CoroutineDispatcher() {
    val frameClock: MonotonicFrameClock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
            suspendCancellableCoroutine { cont ->
                val callback = Choreographer.FrameCallback { frameTimeNanos ->
                    cont.resumeWith(runCatching { onFrame(frameTimeNanos) })
                }
                handler.post { Choreographer.getInstance().postFrameCallback(callback) }
                cont.invokeOnCancellation { handler.post { Choreographer.getInstance().removeFrameCallback(callback) } }
            }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object {
        /** The main-thread dispatcher plus its frame clock. */
        val Main: CoroutineContext by lazy {
            val dispatcher = AndroidUiDispatcher(Handler(Looper.getMainLooper()))
            dispatcher + dispatcher.frameClock
        }
    }
}
