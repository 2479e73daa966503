package app.dashboard

/**
 * Actions waiting for their id to come back from the other process (message what 7); MainThreadTask
 * kind 2 removes the action of the id and runs it on the main thread.
 */
object PendingActions {
    @JvmField
    val callbacks: MutableMap<Int, () -> Unit> = java.util.concurrent.ConcurrentHashMap()
}
