package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle

/** The dial's live data as TextFieldKt names it: the [GaugeData] of the dashboard. */
typealias DashboardConfig = GaugeData

/**
 * The fast-changing readings that a provider (TextFieldKt's LocalValueConfig) may override: the dial's per-frame
 * readings ([FloatState], which DashboardScreens provides as [ProjectionLocal]): speed ([primaryValue]), power in kW
 * ([secondaryValue]), the left/right turn signals and the brake.
 */
typealias SpeedState = FloatState

fun SpeedState(primaryValue: Float?, secondaryValue: Float?, primaryFlag: Boolean, secondaryFlag: Boolean, tertiaryFlag: Boolean) =
    FloatState(primaryFlag, secondaryFlag, tertiaryFlag, primaryValue, secondaryValue)

val FloatState.primaryValue: Float? get() = speedKmh
val FloatState.secondaryValue: Float? get() = powerKw
val FloatState.primaryFlag: Boolean get() = leftSignal
val FloatState.secondaryFlag: Boolean get() = rightSignal
val FloatState.tertiaryFlag: Boolean get() = brake

val GaugeData.primaryValue: Float? get() = speed
val GaugeData.secondaryValue: Float? get() = powerKw
val GaugeData.primaryFlag: Boolean get() = leftSignal
val GaugeData.secondaryFlag: Boolean get() = rightSignal
val GaugeData.tertiaryFlag: Boolean get() = brake

/** The same data with the [SpeedState] readings replaced. */
fun GaugeData.copy(
    primaryValue: Float?,
    secondaryValue: Float?,
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    tertiaryFlag: Boolean,
): GaugeData = copy(
    speed = primaryValue,
    powerKw = secondaryValue,
    leftSignal = primaryFlag,
    rightSignal = secondaryFlag,
    brake = tertiaryFlag,
)

/** [text] in [style] inside [rect], anchored at ([alignX], [alignY]) of the box ([TextInRect]). */
@Composable
fun StyledText(text: String, style: TextStyle, rect: Rect, alignX: Float, alignY: Float) =
    TextInRect(text, style, rect, alignX, alignY)
