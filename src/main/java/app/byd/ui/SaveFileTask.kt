/*
 * Runs `UriTextWriter` on the IO dispatcher and then publishes a localized success or failure
 * message into the given state.
 */
package app.byd.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFileTask(
    private val context: Context,
    private val uri: Uri,
    private val fileName: String,
    private val resultState: MutableState<String>,
) {
    suspend fun save() {
        val result = withContext(Dispatchers.IO) {
            UriTextWriter(context, uri, fileName)
        }
        // The message depends only on whether the returned result failed, not on any error detail.
        val s = if (!result.isFailure) localize("tn.kaydedildi") else localize("tn.kaydedilemedi")
        resultState.value = s
    }

}
