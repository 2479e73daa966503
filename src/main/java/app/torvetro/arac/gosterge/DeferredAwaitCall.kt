package app.torvetro.arac.gosterge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/**
 * The compiled form of `await()` that the hand-written state machines (GaugeStateLoop, GaugeUpdateLoop,
 * GaugeWatchLoop) call: awaits this deferred with [completion] as the continuation, returning its value
 * or COROUTINE_SUSPENDED (then [completion] is resumed with the value).
 */
internal fun <T> Deferred<T>.await(completion: Continuation<Any?>): Any? {
    val step: suspend () -> Any? = { await() }
    return step.startCoroutineUninterceptedOrReturn(completion)
}
