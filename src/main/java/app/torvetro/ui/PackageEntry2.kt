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
) {
    /** The package (paket) and the app's name (ad), as DispatchTask and LambdaAdapter read them. */
    val packageName: String get() = paket
    val name: String get() = ad
}
