package components

import app.climate.theme.ScreenState

/** The drawer's "ay.s.alan" entry: opens the sentry's Detection area panel (app.torvetro.ui2.setScreenContent). */
fun ScreenState.setScreenContent() = app.torvetro.ui2.setScreenContent(this)
