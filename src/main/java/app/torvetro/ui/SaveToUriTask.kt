/*
 * Checks on the IO dispatcher whether the URI is readable. It then sets a localized saved or
 * unreadable status and increments a counter.
 */
package app.torvetro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveToUriTask(private val context: Context, private val uri: Uri, private val statusState: MutableState<String>, private val counterState: MutableIntState) {
    suspend operator fun invoke() {
        val ok = withContext(Dispatchers.IO) { checkUriReadable(context, uri) }
        statusState.value = if (ok) localize("tkf.kaydedildi") else localize("tkf.okunamadi")
        // The counter increments on both outcomes, so a change is signalled even when the status
        // text stays the same.
        counterState.intValue = counterState.intValue + 1
    }
}
