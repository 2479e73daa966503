package g0

/** Compose's GraphicsLayer (androidx.compose.ui.graphics.layer) under its shrunk name. */
typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
