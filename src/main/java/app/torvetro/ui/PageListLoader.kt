/*
 * Runs the launcher app loader on the IO dispatcher, then assigns its list of string pairs to the
 * state after resuming on the caller's dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.torvetro.ui.LauncherAppLoader2

class PageListLoader(val listState: MutableState<List<Pair<String, String>>>, val context: Context) {
    suspend fun load() {
        listState.value = withContext(Dispatchers.IO) { LauncherAppLoader2(context).load() }
    }
}
