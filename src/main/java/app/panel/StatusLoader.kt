package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.LocationSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Konum önerisini IO dispatcher'ında yükler ve verilen duruma yazar.
 */
suspend fun StatusLoader(context: Context, stateholder: MutableState<LocationSuggestion?>) {
    stateholder.value = withContext(Dispatchers.IO){
        // If no handler is set, this throws and the state is left unchanged.
        LocationFinder.homeLocationHandler!!.location()
    }
}
