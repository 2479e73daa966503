package components

import app.climate.theme.ScreenState
import app.torvetro.ui2.DashboardComponents

/** Opens the sentry alert panel on this screen (the drawer's "ay.s.nobetuyari"). */
fun ScreenState.setComposeContent() = DashboardComponents.setComposeContent(this)

/** Opens the detection-area panel on this screen (the drawer's "ay.s.alan"). */
fun ScreenState.setScreenContent() = app.torvetro.ui2.setScreenContent(this)
