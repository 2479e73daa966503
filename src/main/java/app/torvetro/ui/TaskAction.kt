package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.TaskController

/**
 * The task button's click: starts [controller] with the [input] state's value, marks [busy] while
 * it runs, and when it ends puts the failure's message (or null) in [error] and whether it succeeded
 * in [done]. [kind] 1 is the only caller's.
 */
class TaskAction(
    private val controller: TaskController,
    private val input: MutableState<*>,
    private val busy: MutableState<*>,
    private val error: MutableState<*>,
    private val done: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (controller.running) return
        (busy as MutableState<Any?>).value = true
        (error as MutableState<Any?>).value = null
        controller.start(input.value) { failure ->
            busy.value = false
            error.value = failure?.message
            (done as MutableState<Any?>).value = failure == null
        }
    }
}
