/*
 * Runs the block from getDataFile for the context on Dispatchers.IO, then stores its result in
 * value once withContext has returned to the caller's context.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runLoadValueJob(value: MutableState<Pair<String, String>?>, context: Context) {
    val result = withContext(Dispatchers.IO, getDataFile(context, null))
    value.value = result
}
