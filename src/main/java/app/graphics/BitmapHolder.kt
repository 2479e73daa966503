package app.graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The app's name for Compose's bitmap-backed image (Android's AndroidImageBitmap): an ImageBitmap over an Android Bitmap. */
typealias BitmapHolder = ImageBitmap

fun BitmapHolder(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
