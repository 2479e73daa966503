package app.torvetro.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** An app icon drawn into a [width] x [height] bitmap (androidx.core's Drawable.toBitmap). */
fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.toBitmap(width, height)
