@file:JvmName("ImageBitmapCall")

package b3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.torvetro.ui2.composeWith

/**
 * Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha) for [h_2.y]: the bitmap overload is
 * compiled under a mangled name (its FilterQuality is a value class), so Java reaches it through here. Bits of
 * [defaults]: 2 modifier, 3 alignment, 4 contentScale, 5 alpha.
 */
fun image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeWith(composer) {
    Image(
        bitmap,
        contentDescription,
        if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
        if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
        if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
        if (defaults and 32 != 0) DefaultAlpha else alpha,
    )
}
