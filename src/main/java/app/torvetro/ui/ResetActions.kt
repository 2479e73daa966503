package app.torvetro.ui

import androidx.compose.runtime.MutableIntState
import app.trip.AppPreferences

/**
 * The park panel's reset button: both limits back to "no limit" (0), in the states and in the
 * stored preferences (the same setters the stepper actions use).
 */
class ResetActions(
    private val settings: AppPreferences,
    private val socLimit: MutableIntState,
    private val voltageLimit: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        socLimit.intValue = 0
        settings.setParkSocLimit(0)
        voltageLimit.intValue = 0
        settings.setParkBatteryLimit(0f)
    }
}
