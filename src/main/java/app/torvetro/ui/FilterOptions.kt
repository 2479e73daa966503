package app.torvetro.ui

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The filter chips offered: each key and the label shown for it. */
data class FilterOptions(val options: List<Pair<String, String>>)
