// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until [deferred] completes and returns its value. */
class GaugeUpdateLoop(
    val deferred: Y3.q<*>,
    completion: E3.d_2<Any?>?,
) : G3.j_2(2, completion), O3.e_2<Y3.z_2, E3.d_2<Any?>, Any?> {

    /**
     * This is 0 before the first run and 1 while awaiting deferred. Any other value is rejected.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: E3.d_2<*>): E3.d_2<A3.o_2> {
        // A fresh instance per call keeps label state from carrying over between runs.
        return GaugeUpdateLoop(deferred, completion as E3.d_2<Any?>)
    }

    override fun invoke(scope: Y3.z_2, completion: E3.d_2<Any?>): Any? {
        return (create(scope, completion) as GaugeUpdateLoop).invokeSuspend(A3.o_2.a)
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
            // label is updated before awaiting, so a resumption takes the label 1 path and returns
            // the delivered value.
            outcome = (deferred as Y3.r_2).D(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }

}
