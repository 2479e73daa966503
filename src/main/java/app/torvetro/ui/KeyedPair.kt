/*
 * Holds a string key together with two image bitmaps as one value.
 */
package app.torvetro.ui

class KeyedPair(
    val anahtar: String,
    val first: androidx.compose.ui.graphics.ImageBitmap,
    val second: androidx.compose.ui.graphics.ImageBitmap
)
