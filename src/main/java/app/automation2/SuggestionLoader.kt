/*
 * Runs a WeatherMapHelper built from the context on the IO dispatcher and writes its list into the
 * given Compose state, replacing the previous list.
 */
package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestionLoader(private val listState: MutableState<List<Any?>>, private val context: Context) {
    suspend fun load() {
        val result = withContext(Dispatchers.IO, WeatherMapHelper(context))
        listState.value = result
    }
}
