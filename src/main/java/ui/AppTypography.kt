package ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.climate.theme.TextStyles2

/** The status screen's text styles, sizes in design pixels (1.5 per sp) in the app's font. */
object AppTypography {
    /** Small caption above a value. */
    val label: TextStyle get() = TextStyles2.label

    /** The large speed figure of the driving panel. */
    val speed: TextStyle get() = style(-0.03f, 200, 640)

    /** A style of [size] design pixels, [weight] and [letterSpacing] in em. */
    fun style(letterSpacing: Float, size: Int, weight: Int): TextStyle =
        TextStyles2.label.copy(
            fontSize = (size / 1.5f).sp,
            fontWeight = FontWeight(weight),
            letterSpacing = letterSpacing.em,
            lineHeight = (size * 1.15f / 1.5f).sp
        )
}
