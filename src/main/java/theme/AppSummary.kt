package theme

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/**
 * The account step's text styles (app.screens.LoginContent) under the roles it names, each one of the app's
 * styles (TextStyles2). Guess: the six-digit code is drawn in the display style, the largest of the list styles.
 */
object AppSummary {
    val titleStyle: TextStyle get() = TextStyles2.title
    val headlineStyle: TextStyle get() = TextStyles2.headline
    val bodyStyle: TextStyle get() = TextStyles2.body
    val buttonStyle: TextStyle get() = TextStyles2.button
    val codeStyle: TextStyle get() = TextStyles2.display
    val captionStyle: TextStyle get() = TextStyles2.caption
}
