/*
 * Watches the gauge helper state in a background coroutine while polling once a minute until the
 * scope is cancelled.
 */
package app.actions

import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PeriodicPollLoop(
    private val scope: CoroutineScope,
) {
    /**
     * Suspends until the scope stops being active, with the launched collector running alongside
     * in the same scope.
     */
    suspend fun run() {
        scope.launch {
            // distinctUntilChanged drops consecutive equal values.
            MappedFlow(GaugeAssistController.helperStateFlow, 0)
                .distinctUntilChanged()
                .collect(StateChangeCollector())
        }
        // Poll every 60 seconds while the scope is active; failures are ignored.
        while (scope.isActive) {
            runCatching { PollTask.poll() }
            delay(60_000L)
        }
    }
}
