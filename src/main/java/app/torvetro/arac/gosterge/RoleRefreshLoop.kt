// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until the next signal arrives on [AppSettings.refreshChannel]. */
class RoleRefreshLoop(
    arity: Int,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    var label: Int = 0

    /**
     * Starts with arity 2 and no completion; create then builds bound copies for each run.
     */
    constructor() : this(2, null)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return RoleRefreshLoop(2, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        // Passes Unit rather than a Result as the first-run input, which invokeSuspend reads as
        // its plain result.
        return (create(scope, completion) as RoleRefreshLoop).invokeSuspend(Unit)
    }

    /**
     * Never returns a received value: whether the refreshChannel call completes at once or the
     * coroutine resumes with label 1, the result is Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(result)
        } else {
            Q3.a_2.I(result)
            val channel = AppSettings.refreshChannel
            this.label = 1
            // Label is set to 1 before the call, so a resume after COROUTINE_SUSPENDED skips the
            // channel call and finishes.
            if (channel.w(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

}
