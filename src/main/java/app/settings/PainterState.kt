package app.settings

import androidx.compose.ui.graphics.painter.Painter

/** A picture drawn with a slide and fade (ActionDispatcher kind 15): its [painter]. */
class PainterState(val painter: Painter)
