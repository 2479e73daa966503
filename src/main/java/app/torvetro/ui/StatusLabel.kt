package app.torvetro.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.success
import app.climate.theme.textMuted
import app.torvetro.ui2.composeWith

/** A settings row's state text ("bağlı", "kapalı ..."), in the success colour while [active], muted otherwise. */
@Composable
@JvmName("StatusLabelContent")
fun StatusLabel(text: String, active: Boolean) {
    val colors = LocalAppColors.current
    Text(text, style = textStyle(20).copy(color = if (active) colors.success else colors.textMuted))
}

/** The compiled form (explicit composer and changed flags). */
fun StatusLabel(text: String, active: Boolean, composer: Composer, changed: Int) =
    composeWith(composer) { StatusLabel(text, active) }

/** The style in a colour given as a Color or packed as in the app palette (CarColorPalette's Long colours). */
internal fun TextStyle.copy(color: Any): TextStyle = copy(
    color = when (color) {
        is Color -> color
        is Long -> Color(color.toULong())
        else -> throw IllegalArgumentException("not a colour: $color")
    },
)
