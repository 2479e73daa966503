package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/** A colour passed where a colour is built: the same colour. */
fun Color(color: Color): Color = color
