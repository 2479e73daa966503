/*
 * Builds the report JSON on the IO dispatcher, then stores the text in `versionState` before
 * clearing `loadingState`.
 */
package app.byd.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.trip.CarSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionLoader(
    private val report: CarSnapshot?,
    private val context: Context,
    private val versionState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        val text = withContext(Dispatchers.IO) {
            ReportJsonBuilder(report, context).build()
        }
        // Setting the text before clearing the flag means the text is already present when loading
        // is shown as finished.
        versionState.value = text
        loadingState.value = false
    }

}
