package app.screens

import androidx.compose.runtime.State
import app.climate.theme.ScreenState
import mode.DriveMode

/**
 * The block of the status screen's mode flow (snapshotFlow, as followDriveMode's): the mode input held in [label]
 * (modeInput: candidate mode and its reading time) paired with the screen clock, so each tick re-runs the detector.
 */
class SnapshotSource(
    private val label: State<Any?>,
    private val kind: Int,
    private val state: ScreenState,
) : () -> Pair<Pair<DriveMode?, Long?>, Long> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Pair<Pair<DriveMode?, Long?>, Long> =
        (label.value as Pair<DriveMode?, Long?>) to state.clockMillis()
}
