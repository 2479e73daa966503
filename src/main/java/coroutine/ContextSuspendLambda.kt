// Subclasses the standard library's internal continuation base class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Runs [block] with [receiver] on the first resumption in [context], then returns the next result. */
internal class ContextSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    /**
     * The states are 0 to start, 1 while waiting for block's result, and 2 once done. Any
     * resumption after that throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed in is rethrown, and block never runs.
                result.getOrThrow()
                // Passing this gives block a continuation that carries the given context, so its
                // resumption lands in branch 1.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
