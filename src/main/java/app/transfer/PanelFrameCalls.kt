package app.transfer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.dashboard.DashboardLayout
import app.dashboard.DividerLayout
import app.dashboard.GaugeData
import app.dashboard.TurnDirection
import app.geometry.Box

// What the speed streaks and panel frames (ActionDispatcher kinds 3 and 4) read from the dashboard's colour set,
// readings and layout, written here as extensions so that those classes keep their members.

private fun Color.raw(): Long = value.toLong()

/** The card fill: the scene's translucent panel colour. */
internal val DividerLayout.cardFill: Long get() = panel.raw()

/** The card border: the scene's faint unlit tone. */
internal val DividerLayout.cardBorder: Long get() = lycyTrack.raw()

/** Lit bars and the navigation icon's tile: the scene's accent. */
internal val DividerLayout.foreground: Long get() = accentValue.raw()

/** The arrow on the navigation tile: the scene's backdrop, so it stands out of the accent. */
internal val DividerLayout.textColor: Long get() = background.raw()

/** A healthy 12 V battery's bar: the scene's green. */
internal val DividerLayout.auxColor: Long get() = energyFill.raw()

/** The speed streaks' colour: the scene's horizon glow. */
internal val DividerLayout.glowColor: Long get() = horizonGlow.raw()

/** The traction battery's charge in percent (the precise reading when there is one). */
internal val GaugeData.batteryLevel: Float? get() = preciseSoc ?: stateOfCharge

/** The navigation card's title; null while no route is followed. */
internal val GaugeData.navigation: String? get() = navTitle

/** The next turn. */
internal val GaugeData.maneuver: TurnDirection? get() = navDirection

/** The track playing now. */
internal val GaugeData.nowPlaying: String? get() = music

/** The box named [name] (throws NoSuchElementException for a name without a box). */
internal fun DashboardLayout.rectOf(name: String): Box {
    val r = rect(name)
    return Box(r.left, r.top, r.right, r.bottom)
}

/** drawRoundRect with a boxed colour (the scene's [DividerLayout.highlight]). */
internal fun DrawScope.Companion.drawRoundRect(scope: DrawScope, color: Color, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, alpha: Float, mask: Int) =
    drawRoundRect(scope, color.raw(), topLeft, size, cornerRadius, style, alpha, mask)
