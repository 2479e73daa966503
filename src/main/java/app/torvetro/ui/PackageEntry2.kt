package app.torvetro.ui

import app.graphics.BitmapHolder

/**
 * Paket adı ve görünen adıyla bir uygulama girdisi.
 */
class PackageEntry(
    val paket: String,
    val ad: String,
    val uygulik: BitmapHolder?,
    val enabled: Boolean,
)
