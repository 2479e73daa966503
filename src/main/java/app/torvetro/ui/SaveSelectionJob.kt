// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.ui

import android.content.Context
import app.recording.RecordingSettings
import app.recording.StorageLocator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Applies the current storage selection. */
class SaveSelectionJob(
    completion: kotlin.coroutines.Continuation<Any?>?,
    val selectionState: MutableState<Any?>,
    val context: Context
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        // Copies hold the same state and context; the job keeps no label, so each run goes
        // straight through.
        return SaveSelectionJob(completion, selectionState, context)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val job = create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as SaveSelectionJob
        val unit = Unit
        // The body's return value is dropped and Unit is returned.
        job.invokeSuspend(Result.success(unit))
        return unit
    }

    /**
     * Runs in one step with no suspension point; the selection is read when it runs, so later
     * changes to the state are not seen by this run.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        Q3.a_2.I(result)
        val locator = StorageLocator.instance
        SelectionOptions.items
        val state: State<Any?> = this.selectionState
        // Both reads cast state.value to RecordingSettings, so any other value type throws before
        // select is called.
        val storage = (state.value as RecordingSettings).storage
        val cardOnly = (state.value as RecordingSettings).isCardOnly
        val context = this.context
        // Any Throwable from select is caught here and passed to Q3.a_2.m.
        try {
            locator.select(context, storage, cardOnly)
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
        return Unit
    }
}
