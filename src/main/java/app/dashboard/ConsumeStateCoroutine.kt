/*
 * Suspends while the given DialStateMonitor's collector runs its collect call.
 */
package app.dashboard

internal class ConsumeStateCoroutine(private val viewModel: DialStateMonitor) {

    suspend fun run() {
        viewModel.collector.collect()
    }
}
