/*
 * Runs the Uri load on the IO dispatcher, then updates the shared error text and calls the result
 * callback only on success.
 */
package app.torvetro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uri'deki düzeni okur; başarılıysa duvar grubuyla güncel düzeni bildirir.
internal class UriImporter(
    private val context: Context,
    private val uri: Uri,
    private val sonuc: MutableState<String?>,
    private val onResult: (Layout2) -> Unit
) {

    suspend fun importUri() {
        val okundu = withContext(Dispatchers.IO) { UriLoadCoroutine(context, uri).invoke() }
        // A null value means no error, and a failed read stores the localized message instead.
        sonuc.value = if (okundu) null else localize("tkf.okunamadi")
        if (okundu) {
            onResult(ThemeStore.currentSettings().copy(colorGroup = CarRepository.DUVAR))
        }
    }

}
