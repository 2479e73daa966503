package app.commands

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.climate.theme.ScreenState
import app.torvetro.ui.DriveMode as GearMode
import app.torvetro.ui2.composeWith
import mode.DriveMode as ParkState

/**
 * The dock's vehicle tiles for the status screen's mode ([showMainTile]), for callers that hand in the composer.
 * [parked] is the sentry/charging switch of showMainTile; bit 2 of [default] leaves it at "mode is PARK".
 */
fun ParkIndicator(
    scope: RowScope,
    screen: ScreenState,
    mode: ParkState,
    parked: Boolean,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer) {
    val kip = when (mode) {
        ParkState.PARK -> GearMode.PARK
        ParkState.YOLDA -> GearMode.SURUS
        ParkState.SARJ -> GearMode.SARJ
    }
    with(scope) {
        if ((default and 4) != 0) showMainTile(screen, kip) else showMainTile(screen, kip, parked)
    }
}
