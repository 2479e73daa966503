package app.dashboard

import app.screen.StateCollector
import kotlin.jvm.internal.Ref

internal class ResetCoroutine(
    private val onLocked: DialStateMonitor
) {

    // Collects the shared dashboard state forever; never returns normally.
    suspend fun run(): Nothing {

        // One mutable Int box shared by StateCollector across every emission.
        val onCoast = Ref.IntRef()

        dashboardState.collect(StateCollector(onCoast, onLocked))
    }
}
