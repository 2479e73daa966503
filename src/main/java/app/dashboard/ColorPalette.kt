package app.dashboard

import androidx.compose.ui.graphics.Color

/**
 * The round-gauge dashboard's 19 colours ([nightPalette] / [dayPalette] in DashboardKt2 build it positionally).
 * Positions read from the two tables: 0-3 the dark-to-light face/background tones, 4 the faint face lines,
 * 5-7 the rim gradient (mid, dark, light), 8/9 the tick and text colour at full and 55% alpha, 10/12/13 the needle
 * (cap, mid stripe, edge; blue in the day table), 11 the needle glow (Unspecified by day, so no glow is drawn),
 * 14 the red range/power colour, 15 the green regen colour, 16-18 the title text at 100/55/32%.
 * The other gauge drawers (GaugeDrawer, GaugeCanvasPainter, RouteArrowDrawer ...) read the same colours under the
 * role names below.
 */
data class ColorPalette(
    val backgroundEdge: Color,
    val surfaceLow: Color,
    val surfaceHigh: Color,
    val badgeFill: Color,
    val faceLines: Color,
    val rimMid: Color,
    val rimDark: Color,
    val rimLight: Color,
    val primary: Color,
    val secondary: Color,
    val needleCap: Color,
    val glow: Color,
    val needleMid: Color,
    val needleEdge: Color,
    val rangeArc: Color,
    val regen: Color,
    val titleText: Color,
    val subtitleText: Color,
    val brandText: Color,
) {
    /** Centre of the radial screen background (the lighter face tone). */
    val backgroundCenter: Color get() = surfaceHigh

    /** Needle / active value colour. */
    val accent: Color get() = needleMid

    /** Major ticks and highlighted values. */
    val highlight: Color get() = primary

    /** Minor ticks and inactive marks. */
    val muted: Color get() = secondary

    /** Value text under a dial. */
    val text: Color get() = titleText

    /** The centre hub over the needle's base. */
    val hub: Color get() = needleCap

    /** Separator lines. */
    val divider: Color get() = faceLines

    /** Numbers along the speed scale. */
    val tickLabel: Color get() = subtitleText
}
