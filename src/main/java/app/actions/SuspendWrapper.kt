package app.actions

import kotlinx.coroutines.CoroutineScope

/** Runs [NetworkCheck.check], ignoring any failure. */
val networkCheckTask: suspend CoroutineScope.() -> Unit = {
    runCatching { NetworkCheck.check() }
}

/**
 * A background job of the actions, launched as a coroutine block; kind 2 applies the BYD traffic
 * monitor choice (TrafficMonitorCheck.runCheck). [arg] is the job's argument (unused by kind 2).
 */
class SuspendWrapper(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> TrafficMonitorCheck.runCheck()
            else -> throw IllegalArgumentException("SuspendWrapper kind $kind")
        }
    }
}
