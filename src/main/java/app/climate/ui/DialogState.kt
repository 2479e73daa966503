package app.climate.ui

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A confirmation dialog's texts: title, message, and the confirm and dismiss button labels. */
data class DialogState(val title: String, val message: String, val confirmLabel: String, val dismissLabel: String)
