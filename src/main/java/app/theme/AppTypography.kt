package app.theme

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The label and value styles of a board card's label (WidgetContentLambda: the title above, the value below). */
object AppTypography {
    /** The small title line: the app's label style. */
    val labelStyle: TextStyle get() = TextStyles2.label

    // Guess: the value line of a title/value tile is drawn in the heading style elsewhere (the
    // current-status card of DashboardContentLambda); its size is set by the caller.
    val valueStyle: TextStyle get() = TextStyles2.heading
}
