/*
 * Draws edges, guide lines and a track path into a DrawScope each time it is invoked. When the
 * uiState overlay holds a Direction, it draws the visible edges first. Then, for each side, it
 * draws a solid or dashed guide whose points come from projectPoint at distances from 8 to 90,
 * dropping any piece that cannot be projected. Sides with an alert or caution get an extra wide,
 * faint pass before the main one. The track path from buildPath is drawn last, whether or not an
 * overlay exists.
 */
package app.dashboard

import app.recording.clamp
import app.torvetro.ui.TileGrid
import androidx.compose.runtime.MutableFloatState

class RingDrawer(
    val uiState: DataSource,
    val palette: AddressComparator,
    val showShadow: Boolean,
    val color: Long,
    val animated: Boolean,
    val progressSpec: TileGrid,
    val animatedProgress: MutableFloatState,
) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val uiState = uiState
        val overlay = uiState.overlay.value as Direction?
        val palette = palette
        val showShadow = showShadow
        // With no overlay, edges and guides are skipped and only the track path below is drawn,
        // with highlighting off.
        if (overlay != null) {
            if (overlay.leftEdgeVisible) {
                drawEdge(drawScope, palette, false, showShadow, 6.0F)
            }
            if (overlay.rightEdgeVisible) {
                drawEdge(drawScope, palette, true, showShadow, 6.0F)
            }

            // Default colour for a side that has neither an alert nor a caution, derived from
            // color with factor 0.5.
            val guideColor = d0.u_2.c(0.5F, color)
            // When animated is not set, dashes stay at progress 0 instead of following
            // animatedProgress.
            val progress = if (animated) (animatedProgress.value as Number).toFloat() else 0.0F
            val baseGauge = uiState.curvature.h()
            // Curvature is limited to ±0.0025, so a reading of 0.01 bends the guides as if it were
            // 0.0025.
            val bend = clamp(baseGauge * 1.0F, -0.0025F, 0.0025F)

            for (rightSide in listOf(false, true)) {
                val lineStyle = if (rightSide) overlay.rightLineStyle else overlay.leftLineStyle
                // Style 0 draws nothing for that side, 1 draws the solid form, and any other value
                // draws the dashed form.
                if (lineStyle != 0) {
                    val alert = if (rightSide) overlay.rightAlert else overlay.leftAlert
                    val caution = overlay.caution
                    // An alert wins over a caution. Caution is one flag for the whole overlay, so
                    // it colours both sides at once.
                    val lineColor = if (alert) alertColor else if (caution) cautionColor else guideColor
                    // The lateral offset is -1.75 for the left guide and +1.75 for the right.
                    val markerWidth = (if (rightSide) 1.0F else -1.0F) * 3.5F / 2.0F
                    val glow = alert || caution

                    when (lineStyle) {
                        // Solid line: 16 segments spaced quadratically between distances 8 and 90.
                        1 -> {
                            var segment = 0
                            while (segment < 16) {
                                val steps = 16.toFloat()
                                val startFraction = segment / steps
                                // Squaring the fraction packs short segments near distance 8 and
                                // stretches them toward 90: segment 0 spans 8 to about 8.32, and
                                // segment 15 spans about 80.07 to 90.
                                val startDistance = startFraction * startFraction * 82.0F + 8.0F
                                segment++
                                val endFraction = segment / steps
                                val endDistance = endFraction * endFraction * 82.0F + 8.0F
                                val startPoint = projectPoint(palette, markerWidth, bend, startDistance)
                                // If either end cannot be projected, that segment is dropped and
                                // leaves a gap; the loop carries on with the next segment.
                                if (startPoint != null) {
                                    val endPoint = projectPoint(palette, markerWidth, bend, endDistance)
                                    if (endPoint != null) {
                                        val proximityToEdge = clamp(1.0F - (startDistance - 8.0F) / 82.0F, 0.0F, 1.0F)
                                        // proximityToEdge falls from 1 at distance 8 to 0 at
                                        // distance 90. The formula (2 − p) × p maps 1 to 1, 0.5 to
                                        // 0.75 and 0 to 0, so the guide fades out toward the far
                                        // end.
                                        val ringBlur = (2.0F - proximityToEdge) * proximityToEdge
                                        val lineWidth = palette.widthAt(startDistance)
                                        val ringPath = startPoint.a
                                        val markerPath = endPoint.a
                                        // The glow pass goes first, with factor 0.22 × ringBlur
                                        // and width at least 2. The main pass, at 0.9 × ringBlur
                                        // and width at least 1.2, is then drawn over it.
                                        if (glow) {
                                            f0.d_2.o(
                                                drawScope,
                                                d0.u_2.c(ringBlur * 0.22F, lineColor),
                                                ringPath,
                                                markerPath,
                                                maxOf(2.0F, lineWidth * 0.45F),
                                                0,
                                                null,
                                                480,
                                            )
                                        }

                                        f0.d_2.o(
                                            drawScope,
                                            d0.u_2.c(ringBlur * 0.9F, lineColor),
                                            ringPath,
                                            markerPath,
                                            maxOf(1.2F, lineWidth * 0.12F),
                                            0,
                                            null,
                                            480,
                                        )
                                    }
                                }
                            }
                        }

                        // Dashed line: dashes every 12 units, shifted by the animation progress.
                        else -> {
                            // This equals 8 − 12 × progress: progress 0 puts the first dash at 8
                            // and progress 0.5 puts it at 2. As progress rises, dashes move toward
                            // distance 8, and the pattern repeats every 12 units.
                            var dotPosition = (1.0F - progress) * 12.0F + 8.0F - 12.0F
                            while (dotPosition < 90.0F) {
                                val nextPosition = maxOf(dotPosition, 8.0F)
                                // Each dash is 3 units long and is clipped to the 8..90 window at
                                // both ends.
                                val dotCenter = minOf(3.0F + dotPosition, 90.0F)
                                // Clipping can shrink a dash or remove it: progress 0.5 gives the
                                // span 8..5, which is skipped, while progress 0.2 gives 8..8.6.
                                if (dotCenter > nextPosition) {
                                    val startPoint = projectPoint(palette, markerWidth, bend, nextPosition)
                                    val endPoint = projectPoint(palette, markerWidth, bend, dotCenter)
                                    if (startPoint != null && endPoint != null) {
                                        val proximityToEdge = clamp(1.0F - (nextPosition - 8.0F) / 82.0F, 0.0F, 1.0F)
                                        val ringBlur = (2.0F - proximityToEdge) * proximityToEdge
                                        val numberOfDots = palette.widthAt(nextPosition)
                                        // Same two-pass scheme and widths as the solid form, with
                                        // the width read at the clipped start of the dash.
                                        if (glow) {
                                            val dotColor = d0.u_2.c(ringBlur * 0.22F, lineColor)
                                            val dotAlpha = maxOf(2.0F, numberOfDots * 0.45F)
                                            f0.d_2.o(drawScope, dotColor, startPoint.a, endPoint.a, dotAlpha, 0, null, 480)
                                        }

                                        val dotColor = d0.u_2.c(ringBlur * 0.9F, lineColor)
                                        val dotAlpha = maxOf(1.2F, numberOfDots * 0.12F)
                                        f0.d_2.o(drawScope, dotColor, startPoint.a, endPoint.a, dotAlpha, 0, null, 480)
                                    }
                                }

                                dotPosition += 12.0F
                            }
                        }
                    }
                }
            }
        }

        val gaugeSize = uiState.frameTime.h()
        // The track is highlighted from overlay.highlighted only when an overlay exists.
        drawPath(
            drawScope,
            buildPath(
                palette,
                uiState.track.d(gaugeSize),
                progressSpec,
                4.0F,
            ).g,
            showShadow,
            overlay != null && overlay.highlighted,
            600.0F..1320.0F,
            Float.NEGATIVE_INFINITY,
        )
    }
}
