package components

import app.climate.theme.ScreenState
import app.torvetro.ui2.DashboardComponents

/** Opens the sentry alert panel on this screen (the drawer's "ay.s.nobetuyari"). */
fun ScreenState.setComposeContent() = DashboardComponents.setComposeContent(this)
