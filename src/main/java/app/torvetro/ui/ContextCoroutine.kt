/*
 * Switches to Dispatchers.IO and runs a ContextIoCoroutine built from the stored context there,
 * suspending the caller until it returns.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContextCoroutine(private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ContextIoCoroutine(appContext))
    }
}
