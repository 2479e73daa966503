/*
 * Coroutine job that dismisses SignalKeys' signal channel with the stored context and ignores the
 * scope it is given.
 */
package app.recording

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class InitJob(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = SignalKeys.signalChannel
        channel.dismiss(context)
    }
}
