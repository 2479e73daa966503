package app.torvetro.ui

import androidx.compose.ui.graphics.ImageBitmap

/** Bir uygulamanın paket adı, görünen adı ve simgesi. */
class PackageEntry(
    val paket: String,
    val ad: String,
    val icon: ImageBitmap,
)
