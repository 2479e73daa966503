package app.torvetro.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.torvetro.ui.KartStyles

/** The app's text styles by role, in the app font (KartStyles / TextStyles.createTextStyle). */
object AppTextStyles {
    /** Card body text: 15 design units, regular weight (the card caption size). */
    val body: RoleTextStyle get() = RoleTextStyle(KartStyles.body(15))
}

/**
 * A role's text style, copied into a colour: a Compose Color or a packed palette colour (the CarColorPalette
 * longs its callers read).
 */
class RoleTextStyle(val style: TextStyle) {
    fun copy(color: Color): TextStyle = style.copy(color = color)

    fun copy(color: Long): TextStyle = style.copy(color = Color(color.toULong()))
}
