/*
 * Works as a single-argument callback that turns one edited value into a saved settings object.
 * The kind number picks both which settings type the shared state is cast to and which field of a
 * copy is replaced; the copy is then passed to that type's store, and the state itself is not
 * written here. Kinds 0–5 target the recording policy, 6–12 recording settings, 13–17 detection
 * settings, and 18 and above overlay settings.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.recording.DetectionSettings
import app.recording.DetectionSettingsStore
import app.recording.OverlaySettings
import app.recording.OverlaySettingsStore
import app.recording.RegistrationPlan as RecordingPolicy
import app.recording.RecordingPolicyStore
import app.recording.RecordingSettings
import app.recording.RecordingSettingsStore

// Applies one settings change, selected by kind, to the current state and saves it.
class SettingsUpdater(private val settings: MutableState<*>, private val context: Context, private val kind: Int) : Function1<Any?, Unit> {

    /**
     * Same as the primary constructor, with context and settings taken in the opposite order.
     */
    constructor(context: Context, settings: MutableState<*>, kind: Int) : this(settings, context, kind)

    /** The form a panel passes its collected settings in (collectAsState's state, read only here). */
    constructor(context: Context, settings: State<*>, kind: Int) : this(settings as MutableState<*>, context, kind)

    /**
     * value must have the runtime type each branch casts to (Boolean, String, Int or Float); a
     * mismatch, or a state holding another settings type, throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Any kind above 22 or below 0 reaches the else branch and sets backLaneDriftEnabled.
        when (kind) {
            0 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(keepsFrenAssist = value as Boolean))
            1 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(parkingMode = value as String))
            2 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(parkingNightShift = value as Boolean))
            3 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(registrationBadge = value as Boolean))
            4 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(parkingBadge = value as Boolean))
            5 -> RecordingPolicyStore.save(context, (settings.value as RecordingPolicy).copy(liveBadge = value as Boolean))
            // The recording and overlay stores take an extra false argument that the detection and
            // policy stores do not.
            6 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(quality = value as String), false)
            7 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(soundEnabled = value as Boolean), false)
            8 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(parkHighPerformance = value as Boolean), false)
            9 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(antiShake = value as Boolean), false)
            // A non-numeric string makes toInt throw NumberFormatException, so nothing is saved.
            10 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(clipSeconds = (value as String).toInt()), false)
            11 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(storage = value as String), false)
            12 -> RecordingSettingsStore.save(context, (settings.value as RecordingSettings).copy(cardOnly = value as Boolean), false)
            13 -> DetectionSettingsStore.save(context, (settings.value as DetectionSettings).copy(objectType = value as Int))
            14 -> DetectionSettingsStore.save(context, (settings.value as DetectionSettings).copy(otherMotion = value as Boolean))
            15 -> DetectionSettingsStore.save(context, (settings.value as DetectionSettings).copy(notifyEnabled = value as Boolean))
            16 -> DetectionSettingsStore.save(context, (settings.value as DetectionSettings).copy(sensitivity = value as Int))
            17 -> DetectionSettingsStore.save(context, (settings.value as DetectionSettings).copy(lightFilter = value as Boolean))
            18 -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backOverlayEnabled = value as Boolean), false)
            // Float to Int conversion truncates toward zero, so 42.9 is saved as 42.
            19 -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backAlpha = (value as Float).toInt()), false)
            // The radius is truncated to a multiple of 500: 1730 / 500 = 3.46, truncated to 3,
            // times 500 gives 1500.
            20 -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backBlurRadius = ((value as Float / 500).toInt() * 500)), false)
            21 -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backDimSkyEnabled = value as Boolean), false)
            22 -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backDimLaneEnabled = value as Boolean), false)
            else -> OverlaySettingsStore.save(context, (settings.value as OverlaySettings).copy(backLaneDriftEnabled = value as Boolean), false)
        }
    }
}
