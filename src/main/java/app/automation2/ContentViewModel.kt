/*
 * Exposes a text value and a loading flag as Compose state, and fills the text by running
 * AutomationHelper(rule) on the Default dispatcher inside the scope it is given.
 */
package app.automation2

import androidx.compose.runtime.mutableStateOf
import app.automation.AutomationRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentViewModel(private val scope: CoroutineScope) {
    private val text = mutableStateOf("")
    private val loading = mutableStateOf(false)
    var loadJob: Job? = null

    fun getText(): String = text.value

    fun isLoading(): Boolean = loading.value

    fun load(rule: AutomationRule) {
        // A call made while a load is running is dropped. The finally block clears the flag even
        // on failure or cancellation, so later loads can start.
        if (isLoading()) return
        setLoading(true)
        loadJob = scope.launch {
            try {
                val value = withContext(Dispatchers.Default, AutomationHelper(rule))
                text.value = value
            } finally {
                setLoading(false)
            }
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
