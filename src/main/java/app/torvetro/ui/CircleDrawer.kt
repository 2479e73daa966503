/*
 * Draws a pill-shaped progress bar: a translucent track spanning the whole area, then a fill whose
 * width follows the clamped percent.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max

class CircleDrawer(
  private val style: CamColorScheme,
  private val percent: Double,
  private val color: Color,
) : (DrawScope) -> Unit {
  override fun invoke(d: DrawScope) {
    val fr = d.size.height / 2
    val r = fr.let { CornerRadius(it, it) }
    d.drawRoundRect(Color(style.foreground3.toULong()), size = d.size, cornerRadius = r, alpha = 0.6f)
    val h = d.size.width * (percent / 100.0).toFloat().coerceIn(0.0f, 1.0f)
    if (h > 0f) {
      // The fill is never narrower than its height, so a tiny nonzero percent still shows a full
      // round-capped pill.
      val tr = Size(max(h, d.size.height), d.size.height)
      d.drawRoundRect(color, size = tr, cornerRadius = r)
    }
  }
}
