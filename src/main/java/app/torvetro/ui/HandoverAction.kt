package app.torvetro.ui

import app.sync.AccountLoginCoroutine
import app.sync.DelayedCheck
import app.sync.TransferRequestJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A button of the handover panel, run in [scope] under the handover lock with the busy flag and error
 * text kept in DevirManager's view state: kind 4 sends a handover request ("dv.isteGonder"), kinds 2
 * (waiting) and 3 (rejected) fetch the request's status again.
 */
class HandoverAction(private val scope: CoroutineScope, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val run = if (kind == 4) {
            AccountLoginCoroutine(true, { TransferRequestJob().run() }, "devir.talep")
        } else {
            AccountLoginCoroutine(true, { DelayedCheck().run() }, "devir.durum")
        }
        scope.launch { run(this) }
    }
}
