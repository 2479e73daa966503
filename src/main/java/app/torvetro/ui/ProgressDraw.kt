package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.climate.theme.accent

/**
 * The hold progress of a hold-to-confirm tile (CarControlCards): the filled share of the tile's width, in the
 * accent colour over the tile, like the sentry switch's fill bar. [kind] numbers the compiled lambda.
 */
class ProgressDraw(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
    private val colors: AppColors,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val fraction = progress.value.coerceIn(0f, 1f)
        if (fraction <= 0f) return
        scope.drawRect(colors.accent.copy(alpha = 0.25f), size = Size(scope.size.width * fraction, scope.size.height))
    }
}
