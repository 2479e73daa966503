package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import widgets.Basics

/** Compose's Image over a bitmap, called in compiled form (composer, changed, default bits). */
object Images {
    @JvmStatic
    fun image(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, composer: Composer, changed: Int, defaults: Int,
    ) = Basics.Picture(bitmap, contentDescription, modifier, alignment, contentScale, alpha, composer, changed, defaults)
}
