package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/** The top view's lane line colour, given as a packed colour value. */
class MarkerPalette(private val packedColor: Long) {
    val lineColor: Color get() = Color(packedColor.toULong())
}
