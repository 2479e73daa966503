package app.screens

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A framed screen's header: its title and whether it offers a back button and a close button. */
data class ScreenConfig(val title: String, val showBack: Boolean = true, val showClose: Boolean = false)
