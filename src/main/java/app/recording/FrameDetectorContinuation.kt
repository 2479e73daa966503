package app.recording

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * [FrameDetector.runDetection] in its continuation-passing shape (as a hand-written continuation
 * calls it): with a [context] the detection starts on [continuation] and may return
 * COROUTINE_SUSPENDED; a null context is the resume after the detection's last suspension, so the
 * run is over and Unit is its result.
 */
fun FrameDetector.runDetection(context: Context?, continuation: Continuation<Any?>): Any? {
    val ctx = context ?: return Unit
    val block: suspend () -> Any? = { runDetection(ctx) }
    return block.startCoroutineUninterceptedOrReturn(continuation)
}
