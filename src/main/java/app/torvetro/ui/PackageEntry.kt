package app.torvetro.ui

import app.util.BitmapHolder

/** Bir uygulamanın paket adı, görünen adı ve simgesi. */
class PackageEntry(
    val paket: String,
    val ad: String,
    val icon: BitmapHolder,
)
