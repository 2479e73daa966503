/*
 * Wraps the worker call as a suspend block for a coroutine scope.
 */
package app.recording

import kotlinx.coroutines.CoroutineScope

internal fun scanCoroutine(worker: UploadSessionCoroutine): suspend CoroutineScope.() -> Unit = {
    worker()
}
