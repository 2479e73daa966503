package app.torvetro.ui

import android.graphics.Bitmap
import app.enginesound.PlaybackState2

/* The media lane's current frame (bitmapPreview): the artwork and the key that changes with it. */
val PlaybackState2.frameId: Int get() = artworkKey

val PlaybackState2.bitmap: Bitmap? get() = artwork
