package app.foundation

import androidx.compose.foundation.layout.RowScope

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A card's place in its row: the row scope it is drawn in and the share (weight) of the row it takes. */
class LayoutScope(val row: RowScope, val weight: Float = 1f)
