package app.climate.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.lazy.setErrorMessage
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the recent apps panel's list once: the helper's task list, each with its label and icon.
 * Without the helper (or with no answer) the list stays null and the error says so.
 */
class LoadClimateItems(
    completion: kotlin.coroutines.Continuation<*>?,
    val error: MutableState<String?>,
    val items: MutableState<List<RecentItem>?>,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tasks = GaugeAssistController.taskList()
        if (tasks == null) {
            setErrorMessage(error, "yardimciYok")
            return
        }
        items.value = withContext(Dispatchers.IO) { AppIconLoader(context, tasks).load() }
    }
}
