package app.transfer

import androidx.compose.ui.graphics.Color
import app.dial.Color2
import app.dial.DialFile
import app.dial.GaugeRenderer

// SwitchLambda kind 15 fills a dial's canvas with the dial design's background colour, as the dial's renderer
// resolves colours (theme roles, day/night pairs).

/** The renderer's colour resolver, applied to the background of a design. */
internal val GaugeRenderer.background: (Color2) -> Color get() = ::resolveColor

/** This design's background colour, resolved with [resolve]. */
internal fun DialFile.resolveColor(resolve: (Color2) -> Color): Color = resolve(background)
