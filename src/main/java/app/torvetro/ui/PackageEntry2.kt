package app.torvetro.ui

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Paket adı ve görünen adıyla bir uygulama girdisi.
 */
class PackageEntry2(
    val paket: String,
    val ad: String,
    val uygulik: ImageBitmap?,
    val enabled: Boolean,
)
