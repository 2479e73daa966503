package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.i18n.AppLanguages

// Names the two-arc speedometer design (DashboardRenderer.drawDashboard) calls, joined to the text helpers and
// readings the other dial styles use (DashboardText, GaugeData).

/** The design's text style ([tabularNumStyleWithDefaults]). */
fun gaugeTextStyle(fontSizePt: Int, weight: Int, letterSpacingEm: Float = 0f, color: Color): TextStyle =
    tabularNumStyleWithDefaults(fontSizePt, weight, letterSpacingEm, color)

/** [text] in [rect], anchored at [alignX] across and [alignY] down ([drawCellText]). */
@Composable
fun TextInRect(text: String, style: TextStyle, rect: Rect, alignX: Float = 0f, alignY: Float = 0.5f) =
    drawCellText(text, style, rect, alignX, alignY)

/** Annotated [text] in [rect] ([drawCellTextBlock]). */
@Composable
fun AnnotatedTextInRect(text: AnnotatedString, style: TextStyle, rect: Rect, alignX: Float = 0f, alignY: Float = 0.5f) =
    drawCellTextBlock(text, style, rect, alignX, alignY)

/** [text] with its anchor at ([x], [y]) ([drawText]). */
@Composable
fun TextAt(text: String, style: TextStyle, x: Float, y: Float, anchorX: Float, anchorY: Float) =
    drawText(text, style, x, y, anchorX, anchorY)

/** A value followed by its smaller unit ([buildValueWithUnit]). */
fun valueWithUnit(unitColor: Color, value: String, unit: String, unitSizePt: Int): AnnotatedString =
    buildValueWithUnit(unitColor, value, unit, unitSizePt)

/** The range as shown ([formatIntValue]). */
fun rangeText(v: GaugeData): String = formatIntValue(v)

/** The traction battery's charge in percent (the precise reading when there is one); null while unread. */
fun batteryLevel(v: GaugeData): Float? = v.preciseSoc ?: v.stateOfCharge

/** A percentage (0..100) in the display language, whole ([AppLanguages.formatPercent]). */
fun formatPercent(percent: Float): String = AppLanguages.formatPercent(0, percent.toDouble())

/** A percentage (0..100) with [minFractionDigits] decimals in the display language ([AppLanguages.formatPercent]). */
fun formatPercent(minFractionDigits: Int, value: Double): String = AppLanguages.formatPercent(minFractionDigits, value)

/** The battery colour at 12 % and below: the scene's warning red. */
val lowBatteryColor = Color(0xFFFF5A4E)

/** The energy mode badge (EV / HEV) in [rect], its size scaled by [scale] ([drawCellBadge]). */
@Composable
fun EnergyIndicator(v: GaugeData, rect: Rect, fontSize: Int, textColor: Color, borderColor: Color, scale: Float = 1f) =
    drawCellBadge(v, rect, (fontSize * scale).toInt(), textColor, borderColor)

/** The track title. */
val GaugeData.musicTitle: String? get() = music

val GaugeData.musicArtist: String? get() = artist

/** The outside temperature (°C). */
val GaugeData.outsideTemperature: Double? get() = outsideTemp

/** The navigation's first line (distance and manoeuvre). */
val GaugeData.navInstruction: String? get() = navTitle

/** The navigation's second line (the road it leads to). */
val GaugeData.navDistance: String? get() = navSubtitle

/** Power fed back while braking (kW, positive); 0 while driving or unread. */
val GaugeData.regenPower: Float get() = powerKw?.takeIf { it < 0f }?.let { -it } ?: 0f
