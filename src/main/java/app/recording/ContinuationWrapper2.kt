/*
 * Continuation for FrameDetector.runDetection: it holds that function's saved locals and state
 * label, and on each resume records the result and re-enters runDetection with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recording

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

private class ContinuationWrapper2(
    private val detector: FrameDetector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    private var pending: Any? = null
    private var appContext: Context? = null
    private var firstRef: Ref.ObjectRef<*>? = null
    private var secondRef: Ref.ObjectRef<*>? = null
    private var result: Any? = null
    private var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sets the sign bit of label while keeping its lower bits, before re-entering.
        this.result = result; label = label or Int.MIN_VALUE
        return detector.runDetection(null, this)
    }
}
