package app.dashboard

import androidx.compose.ui.graphics.Color

/**
 * Colour set of the dashboard scene (darkColors / lightColors in DashboardKt). Roles follow where
 * each value is drawn: the road gradient runs roadFar (y 300) to roadNear (y 720), laneLine and
 * horizonGlow are the translucent lane and horizon colours, primaryText/bodyText/modeText are the
 * text colour at full, 62 % and 38 % alpha, lycyTrack the unlit segment, energyFill the green
 * badge fill, highlight/accentValue the theme accent, gearSelected the (orange) current gear.
 * [background], [backgroundLow] and [panel] are read by no caller yet; their names are plain
 * choices for the darkest backdrop tones and the translucent panel fill.
 */
data class DividerLayout(
    val background: Color,
    val backgroundLow: Color,
    val horizonGlow: Color,
    val roadFar: Color,
    val roadNear: Color,
    val laneLine: Color,
    val highlight: Color,
    val primaryText: Color,
    val bodyText: Color,
    val modeText: Color,
    val panel: Color,
    val lycyTrack: Color,
    val accentValue: Color,
    val gearSelected: Color,
    val energyFill: Color,
) {
    companion object {
        /** The dark scene's accent (darkColors.highlight, 0xFF9FE0C8) as a packed colour, for glyphs drawn with a raw colour. */
        val highlight: Long = Color(0xFF9FE0C8).value.toLong()
    }
}
