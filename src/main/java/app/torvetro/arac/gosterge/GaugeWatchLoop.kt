// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until [deferred] completes and returns its value. */
class GaugeWatchLoop(
    val deferred: kotlinx.coroutines.Deferred<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    /**
     * Holds 0 for the first entry and 1 after the await call. Any other value is rejected with
     * IllegalStateException.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        // Creates a separate instance for each start, keeping the same deferred but a new
        // completion and a zero label.
        return GaugeWatchLoop(deferred, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        // Begins the new instance with Result.success(Unit), so the first pass goes to the await
        // step.
        return (create(scope, completion) as GaugeWatchLoop).invokeSuspend(Result.success(Unit))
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
            // When await suspends, this returns COROUTINE_SUSPENDED. Resuming re-enters with label
            // 1, where getOrThrow returns the value or rethrows the failure of the deferred.
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }

}
