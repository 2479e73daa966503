/*
 * Draws the dashboard overlay as a plain (DrawScope) -> Unit callback. Each call first reads the
 * three animated State values, then draws every element from that one set of values. Positions and
 * sizes come from icons.findShape by string key. enabledFeatures decides whether the ring gauges
 * and the power bar are drawn, and it gates the route badge together with seritHidden. The two
 * indicator arrows and the alert bar do not depend on it.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.dashboard.colors.GaugeColors

/**
 * Holds everything one frame needs. Only the three State fields and gucAlertState change between
 * frames, and they are read inside invoke rather than at construction.
 */
class DashboardCanvasDrawer(
    val speedAnim: State<Float>, val rpmAnim: State<Float>, val indicatorState: State<Pair<Boolean, Boolean>>,
    val enabledFeatures: Set<DashboardItem>, val radius: Float, val center: Offset,
    val arcColor: Color, val strokeWidth: Float, val colors: CarColors,
    val vehicleData: GaugeData, val icons: DialLookup, val routeEnabled: BydLayer,
    val gucAlertState: State<GucUyari>, val warnColor: Color,
    val largeText: Boolean, val textColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        with(d) {
            // The ring's centre from the layout; DrawScope's own center is the middle of the canvas.
            val center = this@DashboardCanvasDrawer.center
            // Read once per frame so that the rings, the bar and the badge drawn below all use the
            // same values.
            val sAnim = speedAnim.value
            val rAnim = rpmAnim.value
            // The first flag is passed to the arrow at the "okSol" shape and the second to the one
            // at "okSag".
            val (blink, hazard) = indicatorState.value
            if (DashboardItem.BATARYA in enabledFeatures) {
                // Track ring: sweeps 270° clockwise from 135°, that is from lower-left round the
                // top to lower-right, leaving a 90° gap at the bottom.
                drawArc(
                    arcColor, 135f, 270f, false,
                    Offset(center.x - radius, center.y - radius), Size(radius * 2, radius * 2),
                    style = Stroke(strokeWidth, cap = StrokeCap.Round)
                )
                // rAnim is used as a 0–100 value on this ring. At 15 or below the fill switches to
                // the warning colour.
                val rpmColor = if (rAnim <= 15f) GaugeColors.warningColor else colors.primary
                // The fill is drawn only when batteryPercent is non-null, but its sweep comes from
                // rAnim. For example, 50 gives 135°, and 130 is clamped to the full 270°.
                if (vehicleData.batteryPercent != null) drawArc(
                    rpmColor, 135f, (rAnim / 100f).coerceIn(0f, 1f) * 270f, false,
                    Offset(center.x - radius, center.y - radius), Size(radius * 2, radius * 2),
                    style = Stroke(strokeWidth, cap = StrokeCap.Round)
                )
                // A null validatedPercent skips the whole inner ring and its icon.
                val fuel = vehicleData.validatedPercent?.toFloat()
                if (fuel != null) {
                    // Inner, thinner ring for the fuel level
                    val r2 = radius - strokeWidth - 6f; val sw2 = strokeWidth * 0.45f
                    // The inner ring is inset by strokeWidth plus 6 px and uses 45% of the stroke.
                    // For example, radius 200 and stroke 20 give r2 174 and a width of 9.
                    val topLeft = Offset(center.x - r2, center.y - r2); val arcSize = Size(r2 * 2, r2 * 2)
                    drawArc(arcColor, 135f, 270f, false, topLeft, arcSize, style = Stroke(sw2, cap = StrokeCap.Round))
                    // The fill turns to the warning colour at 12 or below, otherwise it uses
                    // warnColor. The sweep uses the same clamped 0–100 to 270° mapping as the
                    // outer ring.
                    val fuelColor = if (fuel <= 12f) GaugeColors.warningColor else warnColor
                    drawArc(fuelColor, 135f, (fuel / 100f).coerceIn(0f, 1f) * 270f, false, topLeft, arcSize, style = Stroke(sw2, cap = StrokeCap.Round))
                    val yakitYazi = icons.findShape("yakitYazi")
                    val iconSz = if (largeText) 18f else 15f
                    // The icon's left edge is iconSz + 4 px left of the "yakitYazi" centre, and it
                    // is centred vertically on it. The scale s is iconSz / 24, for example 18 / 24
                    // = 0.75 with large text.
                    drawPathIcon(path = "M5 3h9a1 1 0 0 1 1 1v8h1a2 2 0 0 1 2 2v3a1 1 0 0 0 2 0V9l-2-2 1.4-1.4L22 8.2V17a3 3 0 0 1-6 0v-3h-1v7H4V4a1 1 0 0 1 1-1zm1 2v5h7V5z", x = yakitYazi.center.x - iconSz - 4f, y = yakitYazi.center.y - iconSz / 2f, s = iconSz / 24f, c = warnColor)
                }
            }
            if (DashboardItem.GUC in enabledFeatures) {
                val gucBox = icons.findShape("guc")
                val cx = gucBox.center.x
                // A corner radius of half the height makes both bar ends semicircular.
                val barR = CornerRadius(gucBox.height / 2f, gucBox.height / 2f)
                drawRoundRect(arcColor, gucBox.topLeft, gucBox.size, barR)
                // Fills start at the box top and take its full height, so they cover the track
                // exactly.
                val bcy = gucBox.top
                // Power grows right from the centre, regeneration grows left
                if (sAnim >= 0f) {
                    // Full scale is 200 and reaches half the box width. For example, sAnim 100
                    // fills a quarter of the total width.
                    val w = (gucBox.width / 2) * (sAnim / 200f).coerceIn(0f, 1f)
                    drawRoundRect(colors.primary, Offset(cx, bcy), Size(w, gucBox.height), barR)
                } else {
                    // Negative values use a smaller full scale of 80. For example, -40 fills half
                    // of the left half; the bar starts at cx - w so that it ends at the centre.
                    val w = (gucBox.width / 2) * ((-sAnim) / 80f).coerceIn(0f, 1f)
                    drawRoundRect(GaugeColors.indicatorColor, Offset(cx - w, bcy), Size(w, gucBox.height), barR)
                }
                // A 2 px centre marker that overhangs the bar by 5 px above and below.
                drawRect(warnColor, Offset(cx - 1f, bcy - 5f), Size(2f, gucBox.height + 10f))
            }
            val okSol = icons.findShape("okSol")
            // Both arrows are drawn every frame whatever the enabled features are. Only the flag
            // passed in differs, together with the direction argument (false here, true for the
            // right one).
            drawArrowIndicator(false, okSol.left, okSol.top, okSol.width, blink, GaugeColors.indicatorColor, 0.08f)
            val okSag = icons.findShape("okSag")
            drawArrowIndicator(true, okSag.left, okSag.top, okSag.width, hazard, GaugeColors.indicatorColor, 0.08f)
            // The badge needs seritHidden set and also either navigation data with NAV enabled or
            // media data with MUZIK enabled. Since && binds tighter than ||, each data check pairs
            // with its own feature.
            if (routeEnabled.seritHidden) {
                val rota = icons.findShape("rota")
                if (DashboardItem.NAV in enabledFeatures && vehicleData.navigation != null || DashboardItem.MUZIK in enabledFeatures && vehicleData.media != null) {
                    drawRoundRect(arcColor, rota.topLeft, rota.size, CornerRadius(rota.height / 2, rota.height / 2))
                    // The inner disc is inset 12 px and sized from the height, so it stays round
                    // at the badge's left end.
                    drawRoundRect(colors.primary, Offset(rota.left + 12f, rota.top + 12f), Size(rota.height - 24f, rota.height - 24f), CornerRadius((rota.height - 24f) / 2, (rota.height - 24f) / 2))
                    if (vehicleData.navigation != null && DashboardItem.NAV in enabledFeatures) {
                        // Only navigation adds the maneuver icon, not media. It is inset 22 px,
                        // with s = (height - 44) / 24.
                        drawPathIcon(path = directionPath(vehicleData.maneuver), x = rota.left + 22f, y = rota.top + 22f, s = (rota.height - 44f) / 24f, c = textColor)
                    }
                }
            }
            // Not gated by enabledFeatures. The "guc" shape is looked up again because gucBox
            // above exists only inside the GUC block. The bar is 100×4 px, centred on it and 6 px
            // above its top.
            if (gucAlertState.value.mutantHazir) {
                val gucBox = icons.findShape("guc")
                drawRoundRect(GaugeColors.alertColor, Offset(gucBox.center.x - 50f, gucBox.top - 6f), Size(100f, 4f), CornerRadius(2f, 2f))
            }
        }
    }
}
