package codeentry

import androidx.compose.runtime.MutableState
import app.sync.AccountLoginCoroutine
import app.sync.DevirCodeRedeemCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "dv.kodKullan": redeems the handover code in [codeState] in [scope], under the handover lock with the
 * busy flag and error text kept in DevirManager's view state (kind 0: the handover panel).
 */
class CodeSubmit(
    private val scope: CoroutineScope,
    private val kind: Int,
    private val codeState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val code = codeState.value as String? ?: ""
        scope.launch { AccountLoginCoroutine(true, DevirCodeRedeemCoroutine(code), "devir.kod")(this) }
    }
}
