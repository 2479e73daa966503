package app.dashboard

import androidx.compose.ui.graphics.ImageBitmap
import java.util.concurrent.ConcurrentHashMap

/** Drawables already turned into images, by resource id ([BitmapCacheLoader]): each is decoded once per process. */
val drawableCache = ConcurrentHashMap<Int, ImageBitmap>()
