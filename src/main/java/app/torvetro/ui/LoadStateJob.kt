// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.ui

import app.recording.RecordingSession as Session
import androidx.compose.runtime.ProduceStateScope

/** Produces the session's state once, unless a value is already there or the session is still being written. */
class LoadStateJob(
    val context: Session,
    val sessionId: String,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after the load call was made; resuming with any other value
     * throws.
     */
    var label: Int = 0
    /**
     * Holds the ProduceStateScope from create, so the resumed run can still write to it.
     */
    var producer: Any? = null

    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val job = LoadStateJob(context, sessionId, completion)
        job.producer = value
        return job
    }

    /**
     * create makes a fresh job holding the scope, and that copy runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ProduceStateScope<Any?>, p2 as kotlin.coroutines.Continuation<Any?>) as LoadStateJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // The resume value as the compiled body reads it: a failure is thrown here.
        val result: Any? = resumed.getOrThrow()
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        val unit = Unit
        var loaded = result
        val scope: ProduceStateScope<Any?>
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = this.producer as ProduceStateScope<Any?>
            Q3.a_2.I(loaded)
        } else {
            Q3.a_2.I(loaded)
            scope = this.producer as ProduceStateScope<Any?>
            // An existing value is kept: no load starts if the scope already holds a value or the
            // session is still writing.
            if (scope.value != null) {
                return unit
            }
            val session = this.context
            if (session.writing) {
                return unit
            }
            val dispatcher: kotlinx.coroutines.CoroutineDispatcher = LoadDispatchers.dispatcher
            val loader = SessionStateLoader(session, sessionId, null)
            // producer and label are set before the call, so that if it returns
            // COROUTINE_SUSPENDED, the resumed run takes the label-1 branch with the scope
            // restored.
            this.producer = scope
            this.label = 1
            val value = Y3.B_2.F(dispatcher, loader, this)
            if (value === suspended) {
                return suspended
            }
            loaded = value
        }
        // Both the direct and the resumed paths end here; the loaded value, even null, replaces
        // the scope's value.
        scope.value = loaded
        return unit
    }
}
