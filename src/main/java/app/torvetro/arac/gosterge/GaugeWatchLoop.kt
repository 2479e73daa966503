// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until [deferred] completes and returns its value. */
class GaugeWatchLoop(
    val deferred: Y3.q<*>,
    completion: E3.d_2<Any?>?,
) : G3.j_2(2, completion), O3.e_2<Y3.z_2, E3.d_2<Any?>, Any?> {

    /**
     * This is 0 before the first run and 1 while waiting on deferred. Any other value throws.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: E3.d_2<*>): E3.d_2<A3.o_2> {
        // A new instance per call keeps each run's label separate.
        return GaugeWatchLoop(deferred, completion as E3.d_2<Any?>)
    }

    override fun invoke(scope: Y3.z_2, completion: E3.d_2<Any?>): Any? {
        return (create(scope, completion) as GaugeWatchLoop).invokeSuspend(A3.o_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = F3.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(outcome)
        } else {
            Q3.a_2.I(outcome)
            this.label = 1
            // label becomes 1 before awaiting, so a later resume skips straight to returning the
            // result.
            outcome = (deferred as Y3.r_2).D(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }

}
