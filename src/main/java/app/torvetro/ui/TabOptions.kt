package app.torvetro.ui

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The titles of a tabbed screen's tabs, in order. */
data class TabOptions(val titles: List<String>)
