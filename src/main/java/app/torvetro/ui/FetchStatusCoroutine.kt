/*
 * Coroutine that fetches a status text from GaugeAssistController.repairBydView, stores it, then
 * clears the loading flag; if the call throws, loading stays true.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope

class FetchStatusCoroutine(private val textState: MutableState<String?>, private val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = GaugeAssistController.repairBydView()
        textState.value = text
        loadingState.value = false
    }
}
