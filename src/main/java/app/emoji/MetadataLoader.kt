package app.emoji

import app.torvetro.ui2.VehicleUiHelpers

/** The emoji metadata loader (EmojiCompat's metadata repo loader, under the app's name): starts loading and reports to [callback]. */
interface MetadataLoader {
    fun initialize(callback: VehicleUiHelpers)
}
