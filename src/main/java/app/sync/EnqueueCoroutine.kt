package app.sync

/**
 * Passes AppState.lastDataMs with the name and argument; returns markSentBefore's count.
 */
suspend fun enqueueCoroutine(commandName: String, argument: String): Int = AppState.kuyruk.markSentBefore(AppState.lastDataMs, commandName, argument)
