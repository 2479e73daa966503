/*
 * Five click handlers selected by mode. Each checks or swaps shared MutableState values before
 * starting background work on scope. The four-argument constructor selects mode 4 and reorders its
 * arguments. Field roles depend on the mode: in mode 3 flagState holds the text and textState the
 * busy flag.
 */
package app.climate.ui

import androidx.compose.runtime.MutableState
import app.recording.ItemStore
import app.recording.MathUtils
import app.recording.SwitchScreens
import app.screens.FetchTextAction
import app.tasks2.AsyncFlagClearTask
import app.tasks2.AsyncFlagUpdateTask
import app.ui2.LoadErrorCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateToggleAction(
    val scope: CoroutineScope,
    val flagState: MutableState<Any?>,
    val textState: MutableState<Any?>,
    val host: MutableState<Any?>,
    val mode: Int,
) : () -> Unit {

    constructor(
        flagState: MutableState<Any?>,
        scope: CoroutineScope,
        textState: MutableState<Any?>,
        host: MutableState<Any?>,
    ) : this(scope, flagState, textState, host, 4)

    override fun invoke() {

        when (this.mode) {
            0 -> {
                val flagState = this.flagState
                // Setting the flag before launching makes a repeated call do nothing while the
                // flag stays true.
                if (!(flagState.value as Boolean)) {
                    flagState.value = true
                    val textState = this.textState
                    val host = this.host
                    val action = RemoveDuplicateItems(textState, host, flagState)
                    this.scope.launch(block = action)
                }
                return
            }
            1 -> {
                val flagState = this.flagState
                // This works in two steps: the first call sets "yarim", and the next launches
                // LoadErrorCoroutine when an ItemStore is present and clears the flag either way.
                if ((flagState.value as String?) == "yarim") {
                    val textState = this.textState
                    val item = textState.value as ItemStore?
                    if (item != null) {
                        val action = LoadErrorCoroutine(item, this.host)
                        this.scope.launch(block = action)
                    }
                    flagState.value = null
                } else {
                    flagState.value = "yarim"
                }
                return
            }
            2 -> {
                val flagState = this.flagState
                if (!SwitchScreens.readBoolean(flagState)) {
                    val textState = this.textState
                    // Needs at least six characters: "12345" does nothing, while "123456" is
                    // captured, the field is cleared and the flag is set before the task starts.
                    if ((textState.value as String).length >= 6) {
                        val code = textState.value as String
                        textState.value = ""
                        flagState.value = true
                        val action = AsyncFlagClearTask(code, this.host, flagState)
                        this.scope.launch(block = action)
                    }
                }
                return
            }
            3 -> {
                val flagState = this.flagState
                val text = flagState.value as String
                // The text is read before it is cleared, so the task receives the old value.
                flagState.value = ""
                this.textState.value = true
                val action = AsyncFlagUpdateTask(text, this.host, this.textState)
                this.scope.launch(block = action)
                return
            }
            else -> {
                val action = FetchTextAction(this.flagState)
                // The default mode passes launching to MathUtils.launchTask, with a
                // FetchTextAction built on flagState.
                MathUtils.launchTask(this.scope, this.textState, this.host, action)
                return
            }
        }
    }
}
