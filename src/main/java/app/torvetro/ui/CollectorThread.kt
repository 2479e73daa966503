package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.AppRepository
import kotlin.concurrent.thread

/**
 * Runs [load] on its own thread and puts the result into [result]; [holder] keeps the running
 * thread (so a screen can see it is busy) and is cleared when it ends.
 */
fun AppRepository.startCollectorThread(result: MutableState<Any?>, holder: MutableState<Any?>, load: () -> Any?): Thread =
    thread(start = false, name = "toplayici") {
        try {
            result.value = load()
        } finally {
            holder.value = null
        }
    }.also { holder.value = it; it.start() }
