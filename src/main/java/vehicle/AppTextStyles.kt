package vehicle

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The app's text styles under the roles the vehicle view uses. */
object AppTextStyles {
    val body: TextStyle get() = TextStyles2.body
    val title: TextStyle get() = TextStyles2.heading
    val label: TextStyle get() = TextStyles2.label
}
