package app.commands

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.climate.theme.ScreenState
import app.torvetro.ui2.composeWith
import app.trip.DigitalTwin

/** The twin's window openings (0..100, null unread) in window order, as the windows tile reads them. */
val DigitalTwin.windowPositions: List<Int?> get() = windows

/** The dock's windows tile ([CameraCard]) in the compiled calling form CarControlsScreen uses. */
fun WindowsTile(positions: List<Int?>, moving: Boolean, state: ScreenState, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { CameraCard(positions, moving, state, modifier, onClick) }

/** The dock's trunk tile ([TrunkCard]), compiled form. */
fun DigitalTwinTiles(twin: DigitalTwin, state: ScreenState, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) { TrunkCard(twin, state, modifier) }

/** The dock's appearance tile ([ViewModeCard]), compiled form. */
fun StatusTiles(state: ScreenState, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) { ViewModeCard(state, modifier) }
