package app.climate.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.primary

/*
 * Small helpers of the climate card screens (CardOrderScreen).
 */

/** The card order being edited (the editor's state holds the card keys in bar order). */
fun readList(state: MutableState<List<String>>): List<String> = state.value

/** The climate cards' rounded shape, every corner [radius]. */
fun ClimRoundedCornerShape(radius: Dp): Shape = RoundedCornerShape(radius)

/** The ruler slider's marker colour (its halo is this at 18%): the scheme's accent. */
fun rulerTrackColor(colors: CamColorScheme): Color = colors.primary
