package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nobet.EkranProbeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Marks the panel busy while the screen check runs on the IO dispatcher.
class CacheClearJob(private val busy: MutableState<Boolean>, private val context: Context) : suspend (CoroutineScope) -> Unit {

    /** The compiled form CoroutineLauncher (kind 1) builds: a null completion first, as a launched block gets. */
    constructor(completion: kotlin.coroutines.Continuation<*>?, busy: MutableState<Boolean>, context: Context) : this(busy, context)

    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = true
        try {
            withContext(Dispatchers.IO, EkranProbeTask(context))
        }
        finally {
            // Cleared in finally so the panel stops showing busy even when the check throws or the
            // coroutine is cancelled.
            busy.value = false
        }
    }
}
