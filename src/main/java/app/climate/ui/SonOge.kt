package app.climate.ui

import app.torvetro.arac.gosterge.LastTaskState

/**
 * simge is nullable. The other two fields are always set.
 */
data class SonOge(
    val g: LastTaskState,
    val ad: String,
    val simge: androidx.compose.ui.graphics.ImageBitmap?
)
