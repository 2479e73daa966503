package app.sync

/** Queue row count for the given account and approval. */
class QueueSizeQuery(private val account: String, private val approval: String) {
    /**
     * Reads CloudSync.lastDataMs on each call, not at construction.
     */
    fun execute(): Int =
        CloudSync.queue.countPending(
            CloudSync.lastDataMs,
            account,
            approval,
        )

}
