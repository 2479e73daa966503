/*
 * Routes each settings control's new value to a store. The integer kind picks which settings
 * object is read from the state holder, which field is replaced through copy, and which store's
 * save call receives the result. Most kinds only save and leave the holder untouched. Kinds 7, 8
 * and 27 instead write a freshly read status back into the holder. The holder's value and the
 * argument must match the types each branch casts to, or the cast throws.
 */
package app.torvetro.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.dashboard.CameraDialController
import app.dashboard.CameraDialSettings
import app.dashboard.CameraSettings
import app.dashboard.KadranPrefs
import app.dashboard.GaugeSettings as KadranSettings
import app.enginesound.EngineSettings
import app.enginesound.EngineSoundManager
import app.recording.CameraSignalManager
import app.recording.ProcessingResult
import app.recording.ContentLocal
import app.recording.DashcamStorageManager
import app.recording.DetectionSettings
import app.recording.ParkSettings
import app.recording.RecordingPolicy
import app.recording.StorageLocator
import app.torvetro.arac.gosterge.EdgeInsets
import app.torvetro.arac.gosterge.copy
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlin.math.roundToInt

/**
 * Settings callbacks: each [kind] copies the current value of [stateHolder] with one field
 * changed and saves it through that setting's store.
 */
class SettingsUpdater(
    private val stateHolder: MutableState<Any?>,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Accepts the same three values with the context first and delegates to the primary
     * constructor.
     */
    constructor(context: Context, stateHolder: MutableState<Any?>, kind: Int) : this(stateHolder, context, kind)

    /**
     * Returns Unit for every kind except 7, whose result is the value returned by
     * onPauseOrDispose.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 replaces only the camera dial part of the camera settings and keeps the rest.
            CameraDialController.save(context, (stateHolder.value as CameraSettings).copy(camera = p1 as CameraDialSettings))
            Unit
        }

        // ── Kadran menüsü ──
        1 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(showTop = (p1 as String) == "tepe")); Unit }
        // Kinds 1 and 2 turn a string choice into a flag: only the exact string compared gives
        // true, and any other string saves false.
        2 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(largeDial = (p1 as String) == "buyuk")); Unit }
        3 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(showAir = p1 as Boolean)); Unit }
        4 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(modeEnabled = p1 as Boolean)); Unit }
        5 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(showRing = p1 as Boolean)); Unit }
        6 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(showPlate = p1 as Boolean)); Unit }

        // Runs as a resume effect, so the holder gets the current permission state on each resume.
        // The empty pause handler is returned because the effect scope requires a pause-or-dispose
        // result.
        7 -> {                                                  // display-over-other-apps permission
            // If the check itself fails, the permission is treated as granted.
            stateHolder.value = runCatching { Settings.canDrawOverlays(context) }.getOrDefault(true)
            (p1 as LifecycleResumePauseEffectScope).onPauseOrDispose { }
        }
        8 -> {
            // Kind 8 ignores p1 and marks storage as blocked only when it is blocked and
            // permission is still missing.
            stateHolder.value = DashcamStorageManager.isStorageBlocked() && !DashcamStorageManager.hasStoragePermission(context)
            // When not blocked, the cached directory, volume and status are dropped so the next
            // lookup starts fresh. Both outcomes emit the cleanup signal.
            if (!(stateHolder.value as Boolean)) {
                StorageLocator.cachedDirectory = null
                StorageLocator.cachedVolume = null
                StorageLocator.cachedStatus = null
                DashcamStorageManager.cleanupSignal.tryEmit(Unit)
            } else DashcamStorageManager.cleanupSignal.tryEmit(Unit)
            Unit
        }

        9  -> { EngineSoundManager.save(context, (stateHolder.value as EngineSettings).copy(enabled = p1 as Boolean)); Unit }
        // Level is rounded to the nearest multiple of 5: 37.4 gives 7.48, which rounds to 7 and is
        // saved as 35, while 38 gives 7.6 and is saved as 40.
        10 -> { EngineSoundManager.save(context, (stateHolder.value as EngineSettings).copy(level = ((p1 as Float) / 5f).roundToInt() * 5)); Unit }
        // Sensitivity snaps to tens the same way: 64 becomes 60, and 65 gives 6.5, which rounds up
        // to 70.
        11 -> { EngineSoundManager.save(context, (stateHolder.value as EngineSettings).copy(sensitivity = ((p1 as Float) / 10f).roundToInt() * 10)); Unit }
        12 -> { EngineSoundManager.save(context, (stateHolder.value as EngineSettings).copy(idleMode = p1 as Boolean)); Unit }

        13 -> {
            // A new width class also clears the custom values.
            val settings = (stateHolder.value as ProcessingResult).copy(
                gridSelection = p1 as String,
                customWidth = null,
                customHeight = null,
                customLeft = null,
                customTop = null,
            )
            CameraSignalManager.saveSettings(context, settings, false)
            Unit
        }
        // The float is truncated, not rounded, so 12.9 is saved as 12.
        14 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(size = (p1 as Float).toInt()), false); Unit }
        15 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(shape = p1 as String), false); Unit }
        // Duration snaps to the nearest 100 ms: 1250 gives 12.5, Math.round takes it up to 13, and
        // 1300 is saved.
        16 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(durationMs = Math.round((p1 as Float) / 100f) * 100), false); Unit }
        // The limit arrives as text. A string that is not a whole number makes toInt throw
        // NumberFormatException before anything is saved.
        17 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(speedLimit = (p1 as String).toInt()), false); Unit }
        18 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(fourWheel = p1 as Boolean), false); Unit }
        19 -> { CameraSignalManager.saveSettings(context, (stateHolder.value as ProcessingResult).copy(inMotion = p1 as Boolean), false); Unit }

        // These two write the same showAir and modeEnabled fields as kinds 3 and 4.
        20 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(showAir = p1 as Boolean)); Unit }
        21 -> { KadranPrefs.save(context, (stateHolder.value as KadranSettings).copy(modeEnabled = p1 as Boolean)); Unit }

        // Kinds 22 to 25 each replace one edge of the margins and keep the other three.
        22 -> { GaugeAssistController.saveMargins(context, (stateHolder.value as EdgeInsets).copy(leftPx = p1 as Float)); Unit }
        23 -> { GaugeAssistController.saveMargins(context, (stateHolder.value as EdgeInsets).copy(rightPx = p1 as Float)); Unit }
        24 -> { GaugeAssistController.saveMargins(context, (stateHolder.value as EdgeInsets).copy(topPx = p1 as Float)); Unit }
        25 -> { GaugeAssistController.saveMargins(context, (stateHolder.value as EdgeInsets).copy(bottomPx = p1 as Float)); Unit }

        // ── Park menüsü ──
        26 -> {
            // The switch maps true and false to two parking mode strings, and the result goes
            // through RecordingPolicy.update rather than a plain save.
            val settings = (stateHolder.value as ParkSettings).copy(parkingMode = if (p1 as Boolean) "nobet" else "kapali")
            RecordingPolicy.update(settings, context, false)
            Unit
        }
        // Kind 27 ignores p1 and stores the home role state read again from HomeState.
        27 -> { stateHolder.value = HomeState.updateHomeRoleState(context); Unit }

        // Distance must already be an Int, since no float conversion is done here. Every kind
        // outside 0 to 28, negative ones included, falls through to the last branch, which saves
        // the driving mode string.
        28 -> { ContentLocal.save(context, (stateHolder.value as DetectionSettings).copy(distance = p1 as Int)); Unit }
        else -> { RecordingPolicy.save(context, (stateHolder.value as ParkSettings).copy(drivingMode = p1 as String)); Unit }
    }
}
