package util

import androidx.compose.runtime.MutableState
import app.input.localize
import app.pinlock.AppLock
import app.pinlock.Sonuc
import app.pinlock.recoverCode
import common.formatDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lock screen's "use code" button (kind 3): checks the recovery code in [code] against the app lock. While
 * the check runs [checking] is set; a rejected code leaves its reason in [error]. An accepted code opens the
 * lock, which then asks for a new PIN (AppLock), and the field is emptied.
 */
class SubmitCodeAction(
    private val scope: CoroutineScope,
    private val code: MutableState<String>,
    private val checking: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            checking.value = true
            error.value = null
            // The code's key derivation is slow: run it off the main thread.
            val result = withContext(Dispatchers.Default) { recoverCode(code.value) }
            checking.value = false
            error.value = when (result) {
                Sonuc.BASARILI -> {
                    code.value = ""
                    null
                }
                is Sonuc.HATALI -> localize("uk.kod.gecersiz", "kalan" to result.kalan)
                is Sonuc.RATE_LIMIT -> localize("uk.bekle", "sure" to formatDuration(result.beklemeMs))
                Sonuc.HASAR_VAR -> if (AppLock.state.value.isClosed) localize("uk.kapandi.metin") else localize("uk.bozuk")
                Sonuc.KILIT_YOK -> localize("uk.kod.yok")
            }
        }
    }
}
