package app.tasks2

import androidx.compose.runtime.MutableState
import app.sync.CloudSync
import app.sync.sendEmailCode
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the cloud to send a code to the e-mail address [email], puts the error text (null on
 * success) into [message] and clears the busy [flag] when done.
 */
class AsyncFlagUpdateTask(
    private val email: String,
    private val message: MutableState<Any?>,
    private val flag: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            message.value = CloudSync.sendEmailCode(email)
        } finally {
            flag.value = false
        }
    }
}
