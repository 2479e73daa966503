@file:JvmName("AndroidImageBitmapFactoryKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap

/** Compose's AndroidImageBitmap(bitmap) as the decompiled callers name it: the image over an Android bitmap ([asImageBitmap]). */
fun ImageBitmap(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
