package app.ui2

import app.climate.theme.RunMode
import app.torvetro.arac.ui.TemizlikActivity
import app.torvetro.ui.CameraScreens

/** The cockpit request that opens the SISTEM sub-page of [mode] ([app.torvetro.ui.categoryRoute]). */
internal fun CameraScreens.categoryRoute(mode: RunMode): String = app.torvetro.ui.categoryRoute(mode)

/** Seconds the screen-cleaning screen stays before it closes itself (its countdown start). */
internal val TemizlikActivity.Companion.defaultCount: Int get() = 30
