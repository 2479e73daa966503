package app.torvetro.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Öğenin arkasına yarıçapı yüksekliğin yarısı olan, genişliğe göre yatayda uzatılmış
 * radyal bir parıltı çizer.
 */
internal fun Modifier.radialGlow(color: Color, alpha: Float): Modifier = drawBehind {
    val radius = size.height / 2
    // Zero height would make the width/height scale factor below a division by zero, so nothing is
    // drawn.
    if (radius <= 0f) return@drawBehind
    // Daire, genişlik/yükseklik oranıyla yatayda ölçeklenerek elipse dönüşür.
    scale(scaleX = size.width / size.height, scaleY = 1f, pivot = center) {
        // The gradient radius equals the circle radius, so the glow reaches full transparency
        // exactly at the ellipse edge. At 60% of the radius its alpha is 0.6 times the given
        // alpha.
        drawCircle(
            brush = Brush.radialGradient(
                0f to color.copy(alpha = alpha),
                0.6f to color.copy(alpha = alpha * 0.6f),
                1f to Color.Transparent,
                center = center,
                radius = radius,
            ),
            radius = radius,
            center = center,
        )
    }
}

/** Tüm alanı merkezden şeffafa solan radyal bir gradyanla doldurur. */
@Composable
internal fun GlowCanvas(color: Color, alpha: Float, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        // With no center or radius given, the gradient is centred on the canvas and uses the
        // default radius. Its centre alpha is 0.9 times the given alpha.
        drawRect(
            brush = Brush.radialGradient(listOf(color.copy(alpha = alpha * 0.9f), Color.Transparent)),
            size = size,
        )
    }
}
