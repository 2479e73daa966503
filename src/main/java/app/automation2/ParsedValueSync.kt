package app.automation2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Rewrites the text state with the formatted value when its parsed content differs from it
 */
class ParsedValueSync(private val value: Double, private val state: MutableState<String>) {
    suspend operator fun CoroutineScope.invoke() {
        // Commas become dots, so "1,5" equals 1.5 and is kept as typed; text that does not parse
        // is replaced.
        val parsed = state.value.replace(',', '.').toDoubleOrNull()
        if (parsed != value) state.value = SignalCatalog.formatNumber(value)
    }
}
