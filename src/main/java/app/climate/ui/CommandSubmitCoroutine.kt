/*
 * Runs one queued climate command after a delay, under the view model's mutex. It waits timeoutMs,
 * locks, marks commandText as pending in keepAlive and the target set, executes a "komut"
 * shortcut, records the outcome in zone, then unmarks the command and unlocks, so two such
 * coroutines never interleave these steps.
 */
package app.climate.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CommandSubmitCoroutine(
    val timeoutMs: Long,
    val viewModel: ClimateController,
    val commandText: String,
    val commandArg: String,
    val commandCount: Int?,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        delay(this.timeoutMs)
        val mutex = this.viewModel.mutex
        mutex.lock(null)
        try {
            // Mark the command as pending while it runs
            this.viewModel.keepAlive.add(this.commandText)
            val climateState = this.viewModel.state
            climateState.target.value = (climateState.target.value as Set<String>) + this.commandText
        } catch (error: Throwable) {
            mutex.unlock(null)
            throw error
        }
        var failure: Throwable? = null
        try {
            val result = ClimateShortcuts.execute(this.viewModel.context, Shortcut(type = "komut", target = this.commandArg, value = this.commandCount))
            val success = result as Boolean
            // On success zone is cleared; on failure it takes the current messageFlow text, which
            // also goes to onMessage.
            if (success) {
                this.viewModel.state.zone.value = null
            } else {
                val message = ClimateShortcuts.messageFlow.value as String
                this.viewModel.state.zone.value = message
                this.viewModel.onMessage(message)
            }
        } catch (error: Throwable) {
            failure = error
        }
        try {
            // Unmarking happens before any captured failure is rethrown, so a failed execute still
            // leaves keepAlive and target without this command.
            this.releaseCommand()
            if (failure != null) {
                throw failure
            }
        } finally {
            mutex.unlock(null)
        }
    }

    private fun releaseCommand() {
        this.viewModel.keepAlive.remove(this.commandText)
        val climateState = this.viewModel.state
        climateState.target.value = (climateState.target.value as Set<String>) - this.commandText
    }
}
