/*
 * Runs getStatus on the IO dispatcher and writes its result on the caller's context; if it throws,
 * the state stays unchanged.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recording.LocationSuggestion

/* Değeri IO dağıtıcısında yükler ve duruma yazar. */
internal suspend fun loadCarState(context: Context, state: MutableState<LocationSuggestion?>) {
    state.value = withContext(Dispatchers.IO) { ContextStatusLoader(context, null).getStatus() }
}
