package app.foundation

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** Padding around a row, in dp: horizontal and vertical. */
data class LayoutSpacing(val horizontalDp: Float = 16f, val verticalDp: Float = 8f)
