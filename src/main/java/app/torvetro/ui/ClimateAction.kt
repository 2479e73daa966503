/*
 * Click callback that passes its label, screen state, context and tilt-dial controls unchanged to
 * ClimateToggles.climateToggle.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState

class ClimateAction(
    private val label: String,
    private val state: ScreenState,
    private val context: Context,
    private val controls: CameraTiltDial,
) : () -> Unit {
    override operator fun invoke() {
        ClimateToggles.climateToggle(
            label,
            state,
            context,
            controls,
        )
    }
}
