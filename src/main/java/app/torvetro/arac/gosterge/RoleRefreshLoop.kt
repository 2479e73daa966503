// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.arac.gosterge

/** Suspends until the next signal arrives on [AppSettings.refreshChannel]. */
class RoleRefreshLoop(
    arity: Int,
    completion: E3.d_2<Any?>?,
) : G3.j_2(arity, completion), O3.e_2<Y3.z_2, E3.d_2<Any?>, Any?> {

    var label: Int = 0

    /**
     * This constructor starts without a completion. The arity of 2 matches what create passes.
     */
    constructor() : this(2, null)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: E3.d_2<*>): E3.d_2<A3.o_2> {
        return RoleRefreshLoop(2, completion as E3.d_2<Any?>)
    }

    override fun invoke(scope: Y3.z_2, completion: E3.d_2<Any?>): Any? {
        return (create(scope, completion) as RoleRefreshLoop).invokeSuspend(A3.o_2.a)
    }

    /**
     * The value received from the channel is discarded. Only its arrival matters, and this always
     * ends with unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = F3.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(result)
        } else {
            Q3.a_2.I(result)
            val channel = AppSettings.refreshChannel
            // label is set before waiting, so a resume falls into the label 1 branch. Any other
            // label throws.
            this.label = 1
            if (channel.w(this) === suspended) {
                return suspended
            }
        }
        return A3.o_2.a
    }

}
