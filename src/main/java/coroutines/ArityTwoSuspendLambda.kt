// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base for suspend lambdas of two parameters. The arity given to SuspendLambda and the one
 * reported through FunctionBase are both fixed at 2.
 */
abstract class ArityTwoSuspendLambda(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), FunctionBase<Any?> {
    public final override val arity: Int
        get() = 2

    final override fun toString(): String {
        // An instance with no completion is rendered as a lambda signature through Reflection. One
        // bound to a completion uses the continuation's own text.
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        } else {
            return super.toString()
        }
    }
}
