package app.torvetro.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Sol-ust kose referansli olcekleme ve kaydirma katmani. */
internal fun placementModifier(scale: Float, offsetX: Float, offsetY: Float): GraphicsLayerScope.() -> Unit = {
    transformOrigin = TransformOrigin(0f, 0f)
    scaleX = scale
    scaleY = scale
    translationX = offsetX
    translationY = offsetY
}

/** Ogeyi orana gore dikeyde, kendi boyunun yarisi kadar geri cekerek konumlar. */
internal fun verticalCenteredOffset(fraction: Float, extent: Float, thumb: Float): Density.() -> IntOffset = {
    IntOffset(0, (fraction * extent - thumb / 2).roundToInt())
}

/** Ogeyi orana gore yatayda, kendi eninin yarisi kadar geri cekerek konumlar. */
internal fun horizontalCenteredOffset(fraction: Float, extent: Float, thumb: Float): Density.() -> IntOffset = {
    IntOffset((fraction * extent - thumb / 2).roundToInt(), 0)
}
