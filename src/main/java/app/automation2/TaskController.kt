package app.automation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the task the task button starts: one at a time, on [scope]; [running] tells whether one is
 * under way. [work] is the task itself, given the input the button collected.
 */
class TaskController(
    private val work: suspend (Any?) -> Unit,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) {
    private var job: Job? = null

    val running: Boolean get() = job?.isActive == true

    /** Starts [work] with [input] unless a run is still going; [onDone] gets null or the failure. */
    fun start(input: Any?, onDone: (Throwable?) -> Unit) {
        if (running) return
        job = scope.launch {
            val failure = runCatching { work(input) }.exceptionOrNull()
            onDone(failure)
        }
    }
}
