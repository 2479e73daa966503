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
    completion: E3.d_2?,
    val selectionState: MutableState<Any?>,
    val context: Context
) : G3.j_2(2, completion), O3.e_2 {

    override fun create(value: Any?, completion: E3.d_2): E3.d_2 {
        return SaveSelectionJob(completion, selectionState, context)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The job runs without suspension points. Its result is discarded and Unit is always
        // returned.
        val job = create(p1 as Y3.z_2, p2 as E3.d_2) as SaveSelectionJob
        val unit = A3.o_2.a
        job.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        Q3.a_2.I(result)
        val locator = StorageLocator.instance
        SelectionOptions.items
        val state: State<Any?> = this.selectionState
        val storage = (state.value as RecordingSettings).storage
        // Both settings are read from the state value at the time the job runs, not when it was
        // created.
        val cardOnly = (state.value as RecordingSettings).isCardOnly()
        val context = this.context
        // Any Throwable from select is caught and handed to Q3.a_2.m, so it does not leave the
        // job.
        try {
            locator.select(context, storage, cardOnly)
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
        return A3.o_2.a
    }
}
