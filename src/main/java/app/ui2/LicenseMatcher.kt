/*
 * Starts matching through LisansYoneticisi.eslesmeBaslat, with or without the stored key, and
 * publishes the returned info; when info is null, the result's message goes to errorState.
 * loadingState is cleared last.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CoroutineScope
import app.license.auto.MatchInfo

class LicenseMatcher(
    private val context: Context,
    private val useStoredKey: Boolean,
    private val matchResultState: MutableState<MatchInfo?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = LisansYoneticisi.eslesmeBaslat(context, useStoredKey)
        matchResultState.value = result.info
        // A non-null info leaves errorState as it was.
        if (result.info == null) errorState.value = result.message
        loadingState.value = false
    }
}
