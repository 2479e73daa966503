package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.AppRepository
import app.automation.ProcessStatus

/**
 * The stop button of an automation's run ([kind] 1, the only one built): cancels the running job of
 * [status]'s automation; its run then ends as "iptal". [label] and [state] are the button's row values.
 */
class ProcessAction(
    private val status: ProcessStatus,
    private val label: String?,
    private val state: MutableState<*>?,
    private val kind: Int,
) : () -> Unit {
    constructor(status: ProcessStatus, kind: Int) : this(status, null, null, kind)

    override fun invoke() {
        AppRepository.activeRuns[status.code]?.job?.cancel()
    }
}
