package app.sync

/**
 * Passes CloudSync.lastDataMs with the name and argument; returns markSentBefore's count.
 */
suspend fun enqueueCoroutine(commandName: String, argument: String): Int = CloudSync.queue.markSentBefore(CloudSync.lastDataMs, commandName, argument)
