/*
 * Runs ScanFilesCoroutine with the three float states on the IO dispatcher, then waits five
 * seconds, repeating until the calling coroutine is cancelled.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Rescans every five seconds until the scope is cancelled.
class PeriodicRefresh(private val context: Context, private val first: MutableState<Float>, private val second: MutableState<Float>, private val third: MutableState<Float>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withContext(Dispatchers.IO, ScanFilesCoroutine(context, first, second, third))
            // Cancellation ends the loop here or inside the scan; there is no other exit.
            delay(5000L)
        }
    }
}
