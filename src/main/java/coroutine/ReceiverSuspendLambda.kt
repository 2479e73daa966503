// Subclasses the standard library's internal continuation base class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs [block] with [receiver] on the first resumption, then returns the next result. */
internal class ReceiverSuspendLambda(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
) : RestrictedContinuationImpl(completion) {
    /**
     * Label 0 runs block and label 1 returns its resumed result. Any later resumption throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed in is rethrown before block runs.
                result.getOrThrow()
                // block receives this as its continuation, so if it suspends, the next resumption
                // takes branch 1.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
