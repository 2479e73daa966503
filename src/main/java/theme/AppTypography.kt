package theme

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The app's text styles (TextStyles2) under the roles the screens name. */
object AppTypography {
    val body: TextStyle get() = TextStyles2.body
    val title: TextStyle get() = TextStyles2.heading
    val label: TextStyle get() = TextStyles2.label
}
