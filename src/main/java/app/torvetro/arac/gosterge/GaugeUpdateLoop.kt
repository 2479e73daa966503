// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until [deferred] completes and returns its value. */
class GaugeUpdateLoop(
    val deferred: kotlinx.coroutines.Deferred<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    /**
     * Holds 0 until await is first reached and 1 after that. Any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Returns a new instance over the same deferred, bound to the given completion, so the
        // state of one run never leaks into another.
        return GaugeUpdateLoop(deferred, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        // Runs a fresh copy with a successful Unit result, so invokeSuspend enters the label 0
        // branch.
        return (create(scope, completion) as GaugeUpdateLoop).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.getOrThrow()
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(outcome)
        } else {
            Q3.a_2.I(outcome)
            this.label = 1
            outcome = (deferred as kotlinx.coroutines.Deferred<Any?>).await(this)
            // A suspended await returns COROUTINE_SUSPENDED. The later resume arrives with label
            // 1, and getOrThrow yields the awaited value or rethrows the deferred's exception.
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }

}
