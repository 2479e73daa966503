package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith

/** Basic pieces of the compiled panels (composer, changed and default bits passed as compiled). */
object Basics {
    /** [bitmap] drawn through Compose's Image; the default bits 8 (alignment) and 32 (alpha) give Center and 1. */
    @JvmStatic
    fun Picture(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        Image(
            bitmap, contentDescription, modifier ?: Modifier,
            alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha,
        )
    }

    /** One filter chip ([SelectChip]); a disabled chip ([enabled] false, default true: mask bit 4) is dimmed and ignores taps. */
    @JvmStatic
    fun FilterChip(label: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val on = if (defaults and 4 != 0) true else enabled
            Box(Modifier.alpha(if (on) 1f else 0.45f)) { SelectChip(label, selected) { if (on) onClick() } }
        }
}
