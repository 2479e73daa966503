/*
 * Activates the key held in keyState through LisansYoneticisi.aktiveEt, first resetting stored
 * licence state when the initial status type is IPTAL, BOZUK or BASKA_ARAC, then puts the result's
 * message into messageState.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CoroutineScope
import app.license.auto.LicenseStatus
import app.license.auto.LicenseType

class LicenseActivator(
    private val context: Context,
    private val initialStatus: LicenseStatus,
    private val keyState: MutableState<String>,
    private val messageState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val type = initialStatus.type
        // A revoked, broken or other-vehicle licence is reset before a new code is activated
        if (type == LicenseType.IPTAL || type == LicenseType.BOZUK || type == LicenseType.BASKA_ARAC) {
            LisansYoneticisi.yeniKodIcinSifirla(context)
        }
        messageState.value = LisansYoneticisi.aktiveEt(context, keyState.value).message
        // Runs only after the message is stored; if aktiveEt throws, this line is skipped and
        // loadingState stays true.
        loadingState.value = false
    }
}
