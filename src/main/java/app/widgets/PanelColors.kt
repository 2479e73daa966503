package app.widgets

import app.torvetro.ui.CamColorScheme

/** The bottom bar's colour scheme (CamColorScheme.LIGHT / DARK) under the name its sections use. */
typealias PanelColors = CamColorScheme

/** The main content colour (text and icons). */
val CamColorScheme.content: Long get() = foreground

/** The secondary content colour (status lines). */
val CamColorScheme.secondaryContent: Long get() = foreground2

/** The rounded background behind a run of grouped bar items. */
val CamColorScheme.groupBackground: Long get() = cardAlt
