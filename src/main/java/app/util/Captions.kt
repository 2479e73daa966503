package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2
import app.climate.theme.textSecondaryColor
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeValue

/** The caption style of the compiled screens: the caption text style in the palette's secondary text colour. */
object Captions {
    @JvmStatic
    fun style(composer: Composer): TextStyle = composeValue(composer) {
        TextStyles2.caption.copy(color = LocalAppColors.current.textSecondaryColor)
    }
}
