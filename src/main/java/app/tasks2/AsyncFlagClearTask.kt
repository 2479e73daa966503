package app.tasks2

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import app.sync.verifyEmailCode
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the e-mail [code] with the cloud, puts the error text (null on success) into [message]
 * and clears the busy [flag] when done.
 */
class AsyncFlagClearTask(
    private val code: String,
    private val message: MutableState<Any?>,
    private val flag: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            message.value = CloudSync.verifyEmailCode(code)
        } finally {
            flag.value = false
        }
    }
}
