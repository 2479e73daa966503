package components

import androidx.compose.runtime.mutableStateOf
import app.automation2.TrialSummaryJob
import automation.AutomationRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A rehearsal ("prova") of an automation: the rule is simulated over the recorded signals of the last
 * seven days (TrialSummaryJob) in [scope], and its summary becomes the card's [message].
 * Running state and message are Compose state, so the card follows them.
 */
class RehearsalSession(private val scope: CoroutineScope) {
    private val running = mutableStateOf(false)
    private val text = mutableStateOf("")
    private var job: Job? = null

    fun isRunning(): Boolean = running.value

    fun message(): String = text.value

    /** Starts a rehearsal of [runner]'s rule; a second call while one runs cancels it. */
    fun toggle(runner: AutomationRunner) {
        if (running.value) {
            job?.cancel()
            running.value = false
            return
        }
        running.value = true
        text.value = ""
        job = scope.launch {
            try {
                text.value = TrialSummaryJob(this, runner.rule).summarize()
            } finally {
                running.value = false
            }
        }
    }
}
