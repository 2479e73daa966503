package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/** The chart's palette as OutlineDrawer takes it: ChartDrawer hands it its CamColorScheme. */
typealias PanelColors = CamColorScheme

/** The fill over the zero line (the secondary text colour, fg2). */
val CamColorScheme.secondaryColor: Color get() = secondary

/** The fill under the zero line (the accent, the curve's own colour). */
val CamColorScheme.primaryColor: Color get() = primary

