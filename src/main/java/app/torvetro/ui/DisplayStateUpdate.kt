/*
 * A no-argument callback that passes new projection settings, derived from state, to onUpdate.
 */
package app.torvetro.ui

import app.dashboard.ProjectionSettings
import app.dashboard.LayoutType

private class DisplayStateUpdate(
    private val mode: Int,
    private val state: ProjectionSettings,
    private val onUpdate: (ProjectionSettings) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Mode 0 rebuilds the settings keeping only layout, position and design mode; shiftY
            // is 1 for TAM, else 0, with autoFit off.
            0 -> {
                val ks = state.layout
                onUpdate(
                    ProjectionSettings(
                        layout = ks,
                        shiftY = if (ks == LayoutType.TAM) 1f else 0f,
                        autoFit = false,
                    )
                        .copy(
                            position = state.position,
                            inDesignMode = state.inDesignMode,
                        ),
                )
            }

            else -> {
                // Any other mode keeps the whole state but sets fixed left and right values.
                onUpdate(
                    state.copy(
                        left = 0.08f,
                        right = 0.30f,
                    ),
                )
            }
        }
    }
}
