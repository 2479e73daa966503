/*
 * Loads launcher apps on the IO dispatcher, then assigns the result to the given state once back
 * in the caller's context.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoroutineStateWriter(
    private val context: Context,
) {
    suspend fun run(result: MutableState<Any?>) {
        result.value = withContext(Dispatchers.IO) { loadLauncherApps(context) }
    }
}
