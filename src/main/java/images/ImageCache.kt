package images

import androidx.compose.ui.graphics.ImageBitmap
import app.climate.scene.SceneImageCache

/** The car images kept in memory by "<model>/<file name>": the scene's image cache (SceneImageCache). */
object ImageCache {
    fun get(key: String): ImageBitmap? = SceneImageCache.cache.get(key)

    fun put(key: String, image: ImageBitmap) {
        SceneImageCache.cache.put(key, image)
    }
}
