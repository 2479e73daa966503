package app.commands

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.climate.theme.ScreenState
import mode.DriveMode

/**
 * Picks the status screen's mode from the modes the readings suggest: the first known one at once, a change only
 * once the new mode has been suggested for [HOLD_MS] without a break, so a short stop or a charger blip does not
 * flip the screen.
 */
class ModeDetector {
    private var current: DriveMode? = null
    /** The mode waiting out its hold, if any (read by ParkStateLoop to wake up when the hold ends). */
    var pending: DriveMode? = null
        private set
    /** When [pending] was first suggested. */
    var pendingSince = 0L
        private set

    /** The mode to show at [nowMs] for the suggested [candidate] from the reading taken at [sampleMs]; null until one is known. */
    fun detect(candidate: DriveMode?, nowMs: Long, sampleMs: Long?): DriveMode? {
        if (candidate == null || sampleMs == null) return current
        val shown = current
        if (shown == null || candidate == shown) {
            current = candidate
            pending = null
            return candidate
        }
        if (pending != candidate) {
            pending = candidate
            pendingSince = nowMs
        } else if (nowMs - pendingSince >= HOLD_MS) {
            current = candidate
            pending = null
        }
        return current
    }

    companion object {
        const val HOLD_MS = 5_000L
    }
}

/**
 * The mode the current reading suggests (charging, moving, else parked; null without a reading) and the reading's
 * time.
 */
internal fun modeInput(state: ScreenState): Pair<DriveMode?, Long?> {
    val snapshot = state.currentValue() ?: return null to null
    val mode = when {
        snapshot.isCharging() -> DriveMode.SARJ
        snapshot.isMoving() -> DriveMode.YOLDA
        else -> DriveMode.PARK
    }
    return mode to snapshot.timestampMs
}

/** Feeds every new input and clock tick to [detector] and writes the mode it picks into [mode]. */
internal suspend fun followDriveMode(
    input: State<Pair<DriveMode?, Long?>>,
    state: ScreenState,
    detector: ModeDetector,
    mode: MutableState<DriveMode>
) {
    snapshotFlow { input.value to state.clockMillis() }.collect { (value, _) ->
        detector.detect(value.first, System.currentTimeMillis(), value.second)?.let { mode.value = it }
    }
}
