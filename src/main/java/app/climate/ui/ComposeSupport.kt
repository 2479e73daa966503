package app.climate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.climate.theme.Dimens

/** The composer and layout outlines the shrinker moved out of this package's compiled panels. */
internal object ComposeSupport {
    /** Opens the replace groups [outer] and [inner] and reads the remembered slot of the inner one. */
    @JvmStatic
    fun rememberedIn(outer: Int, inner: Int, composer: Composer): Any? {
        composer.startReplaceGroup(outer)
        composer.startReplaceGroup(inner)
        return composer.rememberedValue()
    }

    /** A column's spacing of [size] design units divided by [scale] (Dimens.scaled). */
    @JvmStatic
    fun scaled(size: Int, scale: Float): Arrangement.Vertical = Arrangement.spacedBy(Dp(Dimens.scaled(scale, size)))
}
