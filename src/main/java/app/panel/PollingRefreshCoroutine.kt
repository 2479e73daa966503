/*
 * Runs a fresh LoadStateCoroutine on Dispatchers.IO, waits 2000 ms after each run and repeats
 * until the caller's coroutine is cancelled.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun pollingRefresh(context: Context, dataState: MutableState<Any?>, refreshTrigger: MutableState<Any?>) {
    while (true) {
        val loadState = LoadStateCoroutine(null, dataState, refreshTrigger, context)
        withContext(Dispatchers.IO, loadState)
        delay(2000L)
    }
}
