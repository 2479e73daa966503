/*
 * Resets the text to the formatted value unless the text already parses to that value.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.SignalCatalog

class ParseValueSuspend(val value: Double, val textState: MutableState<String>) {
    suspend fun run() {
        // Commas become dots, so "2,5" reads as 2.5, and unparsable text gives null and is
        // replaced.
        val girilen = textState.value.replace(',', '.').toDoubleOrNull()
        if (girilen != value) textState.value = SignalCatalog.formatNumber(value)
    }
}
