package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** A car image by its path under the image store (downloaded and kept on disk): the store's BitmapLoader. */
suspend fun loadBitmap(context: Context, path: String, options: BitmapFactory.Options?): Bitmap? =
    app.zenrotia.BitmapLoader.loadBitmap(context, path, options)
