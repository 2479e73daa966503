// Stand-in for androidx.activity.result.contract.ActivityResultContract (androidx.activity is an Android-only AAR that no registry serves as a jar).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/** Turns an input into the Intent to start and the Activity's result into an output. */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /** An output known without starting anything (e.g. permissions already granted), else null. */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    class SynchronousResult<T>(val value: T)
}
