/*
 * Suspend lambda base over ContinuationImpl whose arity is chosen by the subclass. It is rendered
 * as a lambda through reflection while it has no completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda2(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String {
        if (completion == null)
            return Reflection.renderLambdaToString(this)
        else
            return super.toString()
    }
}
