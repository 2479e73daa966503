/*
 * Runs two activities in the caller's scope. A launched child collects a flow built from
 * GaugeAssistController's helper state into PlatformHandler.FLAG_HANDLER. Meanwhile the calling
 * coroutine keeps rerunning AnimationCoroutine until the scope stops.
 */
package app.recording

import app.actions.IndexedCollector
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MonitorJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            val settingsFlow = GaugeAssistController.helperStateFlow
            val mapped = IndexedCollector(settingsFlow, 3)
            val flow = app.state.A_2.e(mapped)
            flow.collect(PlatformHandler.FLAG_HANDLER)
        }
        // Repeats every two minutes while the scope is active; failures are ignored
        while (scope.isActive) {
            runCatching { AnimationCoroutine.run() }
            delay(120_000L)
        }
    }
}
