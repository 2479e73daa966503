/*
 * Coroutine body that passes five LiveState values to app.state.A_2.j and gives the result's b
 * method a StateSink built over sourceFlow. invokeSuspend is a two-state machine: label 0 starts
 * collection, and label 1 handles resumption after it.
 */
package app.climate.ui

import settings.LiveState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class StateCollector(
    @JvmField val sourceFlow: a4.f_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (kotlinx.coroutines.CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * 0 before the first step and 1 once collection has started; any other value is treated as
     * resuming before invoke.
     */
    @JvmField
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = StateCollector(sourceFlow, completion as Continuation<Any?>)

    override fun invoke(
        p1: kotlinx.coroutines.CoroutineScope,
        p2: Continuation<Any?>,
    ): Any? = (create(p1, p2) as StateCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collect =
                    app.state.A_2.j(
                        LiveState.status,
                        LiveState.location,
                        LiveState.battery,
                        LiveState.trip,
                        LiveState.alerts,
                    )
                val collector = StateSink(sourceFlow, 0)
                // label moves to 1 before the call, so a later resume continues in branch 1
                // instead of starting collection again.
                label = 1
                if (collect.b(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                // On resumption a failed result is rethrown; a successful one finishes with Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
