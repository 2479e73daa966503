/*
 * Decides whether to switch the projection source or show the current one, reading connection and
 * projection state after a restore. It first swaps to the other car platform when only that one is
 * connected and has no app-status problem. It then acts only if every condition holds: connected,
 * no request in progress, not busy, not manually closed, and the source is allowed to change.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.gosterge.CarPlatforms
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.ProjectionState

class SignalVisibilityCoroutine(
    private val context: Context,
    private val enabled: Boolean,
) {
    suspend fun run() {
        if (!enabled) return

        val settings = GaugeAssistController.helperStateFlow.value as ConnectionState
        // This is called before the source and projection state are read, so those reads happen
        // after the restore.
        ProjectionManager2.restore(context)

        val platforms = CarPlatforms.platforms()
        var selected = ProjectionManager2.source.value as String
        val state = ProjectionManager2.projectionStateHolder.value as ProjectionState

        // Switch to the other platform when only that one is connected and available.
        if (selected in platforms) {
            val other = CarPlatforms.otherPlatform(selected)
            val connected = state.connected
            if (connected[selected] == false && connected[other] == true && CarPlatforms.noAppStatus(other, state.packages) == null) {
                selected = other
            }
        }
        val isConnected = settings.connected
        val busy = ProjectionManager2.busy.value as Boolean
        val manualClosed = ProjectionManager2.manualClosed.value as Boolean
        // The state is read again instead of reusing state, so the checks below use the holder's
        // current value.
        val latestState = ProjectionManager2.projectionStateHolder.value as ProjectionState

        if (enabled && isConnected && !settings.midRequest && !busy && !manualClosed && selected in platforms && latestState.hasInfo && !latestState.isSourceAllowed() && CarPlatforms.noAppStatus(selected, latestState.packages) == null && latestState.connected[selected] != false) {
            // A selection that differs from the stored source is applied through setSource, and
            // otherwise the current source is shown.
            if (selected != ProjectionManager2.source.value) {
                ProjectionManager2.setSource(context, selected, "telefonBagli")
            } else {
                ProjectionManager2.showProjection(selected, null, "bolme")
            }
        }
    }
}
