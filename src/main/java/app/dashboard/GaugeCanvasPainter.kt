/*
 * Paints one dashboard frame as a plain function of a DrawScope, so it can go wherever a draw
 * lambda is expected, with all inputs fixed at construction. It fills the background with a radial
 * gradient, then draws a speed gauge pair with its scale at one anchor and a power gauge pair with
 * an outlined badge and label at another. Both anchors come from side, whose start and end values
 * are unpacked into x and y by the imported extensions, and each group is scaled by progress.
 */
package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextMeasurer
import app.dashboard.packed.x
import app.dashboard.packed.y

internal class GaugeCanvasPainter(
  private val key: Any,
  private val palette: ColorPalette,
  private val side: TimeSpan,
  private val progress: Float,
  private val primaryLabel: String,
  private val secondaryLabel: String,
  private val font: TextMeasurer,
  private val bottomLabel: String,
  private val unitLabel: String,
  private val valueLabel: String,
  private val extraLabel: String,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    with(scope) {
      key.hashCode()
      // No size is given, so the gradient fills the whole scope; it reaches backgroundEdge at 0.75
      // of the 1300px radius, that is 975px from (960, 360).
      drawRect(
        brush = Brush.radialGradient(
          0f to palette.backgroundCenter,
          0.75f to palette.backgroundEdge,
          center = Offset(960f, 360f),
          radius = 1300f,
        ),
      )
      translate(side.startMillis.x, side.startMillis.y) {
        // Exactly 1 draws unscaled; any other progress draws the same content scaled about the
        // anchor, e.g. 0.5 gives half size drawn toward it, so both branches must be kept
        // identical when edited.
        if (progress == 1f) {
          drawSpeedPair(palette, speedGauge, primaryLabel, secondaryLabel, null, font)
          translate(0f, 88f) {
            drawSpeedScale(palette, font, bottomLabel)
          }
        } else {
          scale(progress, pivot = Offset.Zero) {
            drawSpeedPair(palette, speedGauge, primaryLabel, secondaryLabel, null, font)
            translate(0f, 88f) {
              drawSpeedScale(palette, font, bottomLabel)
            }
          }
        }
      }
      translate(side.endMillis.x, side.endMillis.y) {
        if (progress == 1f) {
          drawSpeedPair(palette, powerGauge, unitLabel, valueLabel, -80f to 0f, font)
          translate(0f, 88f) {
            // The badge is 116x40 centred on the point 88px below the anchor; the fill goes first
            // so the 1px accent outline drawn next stays visible on top.
            drawRoundRect(
              color = palette.badgeFill,
              topLeft = Offset(-58f, -20f),
              size = Size(116f, 40f),
              cornerRadius = CornerRadius(8f, 8f),
            )
            drawRoundRect(
              color = palette.accent,
              topLeft = Offset(-58f, -20f),
              size = Size(116f, 40f),
              cornerRadius = CornerRadius(8f, 8f),
              style = Stroke(width = 1f),
            )
            drawLabel(
              font,
              extraLabel,
              Offset(0f, 34f),
              GaugeUi.tabularNumStyle(11, 600, 0.25f, palette.accent),
            )
          }
        } else {
          scale(progress, pivot = Offset.Zero) {
            drawSpeedPair(palette, powerGauge, unitLabel, valueLabel, -80f to 0f, font)
            translate(0f, 88f) {
              drawRoundRect(
                color = palette.badgeFill,
                topLeft = Offset(-58f, -20f),
                size = Size(116f, 40f),
                cornerRadius = CornerRadius(8f, 8f),
              )
              drawRoundRect(
                color = palette.accent,
                topLeft = Offset(-58f, -20f),
                size = Size(116f, 40f),
                cornerRadius = CornerRadius(8f, 8f),
                style = Stroke(width = 1f),
              )
              drawLabel(
                font,
                extraLabel,
                Offset(0f, 34f),
                GaugeUi.tabularNumStyle(11, 600, 0.25f, palette.accent),
              )
            }
          }
        }
      }
    }
  }
  }
