// Subclasses the standard library's internal continuation base class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

/**
 * Continuation base that holds a coroutine context and caches the continuation its interceptor
 * wraps it in.
 */
abstract class ContinuationImpl : BaseContinuationImpl {
    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    /**
     * Takes the context from the completion. With a null completion the context is null, and
     * reading context then throws through the !!.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    /**
     * Not serialized with the object, so a deserialized instance starts with no cached wrapper.
     */
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The first call asks the context's ContinuationInterceptor to wrap this, or uses this when
     * there is no interceptor. Later calls return the cached result.
     */
    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = this.intercepted
        // Only a wrapper the interceptor created is handed back. If the cache is empty or holds
        // this itself, there is nothing to release.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
                .releaseInterceptedContinuation(intercepted)
        }
        // Marks the continuation as finished, so intercepted() returns this marker from then on.
        this.intercepted = CompletedContinuation
    }
}
