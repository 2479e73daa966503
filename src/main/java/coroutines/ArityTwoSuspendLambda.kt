package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityTwoSuspendLambda(completion: Continuation<Any?>?) :
    SuspendLambda(completion), FunctionBase<Any?> {
    /**
     * Fixed at two parameters for every subclass.
     */
    public final override val arity: Int
        get() = 2

    final override fun toString(): String {
        // Without a completion, this object is the lambda itself, so its signature is shown.
        if (completion == null) {
            return Reflection.renderLambdaToString(this)
        } else {
            return super.toString()
        }
    }
}
