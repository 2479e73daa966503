package ui

import app.automation.ProcessStatus

/** The run card's confirm button (kind 2): hands the step awaiting approval ([ProcessStatus.target]) to [onConfirm]. */
class ConfirmAction(private val onConfirm: (Any?) -> Unit, private val state: ProcessStatus, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onConfirm(state.target)
    }
}
