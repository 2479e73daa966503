package app.panel

import android.content.Context
import androidx.compose.runtime.State
import app.recording.RecordingPolicy
import app.recording.RegistrationPlan

/**
 * Saves one choice of the parking section into the recording plan held by [plan]: [kind] 1 the
 * parking trigger (a mode string), 2 the parked-guard switch.
 */
class ParkingSettingAction(private val plan: State<*>, private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val current = plan.value as RegistrationPlan
        val next = if (kind == 1) current.copy(parkingMode = value as String) else current.copy(parkedGuard = value as Boolean)
        RecordingPolicy.save(context, next)
    }
}
