package d0

import androidx.compose.ui.graphics.PathEffect

/**
 * AndroidPathEffect under its shrunk name: a platform path effect as a Compose one. The desktop
 * Compose build draws with Skia effects only and a platform effect's data (its dash intervals)
 * cannot be read back, so there is no Compose effect for it: null, and the stroke is drawn plain.
 */
object j_2 {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") effect: android.graphics.PathEffect): PathEffect? = null
}
