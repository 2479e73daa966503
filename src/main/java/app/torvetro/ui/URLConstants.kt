package app.torvetro.ui

import java.net.URI

/** Where the scene packs are listed; pack files are resolved against this address. */
object URLConstants {
    val MANIFEST_URL: URI get() = URI(System.getProperty("torvetro.paketSunucu", "https://downloads.example/") + "arac3b/manifest.json")
}
