/*
 * Keeps a suspended startCamera call's locals between suspensions. On resumption it stores the
 * incoming result, sets the sign bit of stateBits and calls startCamera again with itself, so the
 * call carries on from its saved state.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Suspension state of [CameraSession.startCamera]. */
private class RendererStopContinuation(private val manager: CameraSession, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    private var owner: CameraSession? = null; private var lastValue: Any? = null
    private var job: StateFilter? = null; private var resultRef: Ref.ObjectRef<*>? = null
    private var stateKey: String? = null; private var stateLabel: String? = null; private var startTime: Long = 0; private var deadline: Long = 0; private var elapsed: Long = 0
    private var result: Any? = null; private var stateBits: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        // Only the sign bit of stateBits is changed here; the lower bits keep their saved values.
        this.result = result; this.stateBits = this.stateBits or kotlin.Int.MIN_VALUE
        return manager.startCamera(null, null, this)
    }
}
