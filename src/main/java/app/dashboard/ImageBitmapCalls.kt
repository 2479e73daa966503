package app.dashboard

import androidx.compose.ui.graphics.ImageBitmap

/** Compose's ImageBitmap.prepareToDraw under its shrunk name: readies the pixels for drawing ahead of the first frame. */
internal fun ImageBitmap.d() = prepareToDraw()
