package settings

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The floating bar's colours: its [background] and the [content] drawn on it. */
data class DockColors(val background: Color, val content: Color)

/**
 * The bar's colours from the palette's overlay colour: the overlay itself as background, with white
 * or black content, whichever stands out on it.
 */
fun dockColors(overlay: Color): DockColors =
    DockColors(overlay, if (overlay.luminance() < 0.5f) Color.White else Color.Black)

/** The bar colours the home screen provides around the floating bar and its overlays. */
val LocalDockColors = compositionLocalOf { dockColors(Color.Black) }
