/*
 * Runs LisansYoneticisi.yenileGerekirse with true, publishes the result's message to licenseState,
 * then clears loadingState.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.lisans.LisansYoneticisi

suspend fun refreshLicense(context: Context, licenseState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    val result = LisansYoneticisi.yenileGerekirse(context, true)
    // A null result stores null; if the call throws, neither state is written.
    licenseState.value = result?.message
    loadingState.value = false
}
