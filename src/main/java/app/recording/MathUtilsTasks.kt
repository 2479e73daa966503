@file:JvmName("MathUtilsTasks")

package app.recording

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Body of MathUtils.launchTask: marks [busy], runs [action] (a `suspend () -> String?`) in [scope],
 * puts its answer (the error text, null on success) into [message] and clears [busy] when done,
 * as AsyncFlagUpdateTask does for the same screen.
 */
@Suppress("UNCHECKED_CAST")
fun launchTextTask(scope: CoroutineScope, busy: MutableState<Any?>, message: MutableState<Any?>, action: Any): Job {
    val task = action as suspend () -> String?
    busy.value = true
    return scope.launch {
        try {
            message.value = task()
        } finally {
            busy.value = false
        }
    }
}
