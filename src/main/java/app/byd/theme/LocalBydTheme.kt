package app.byd.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.ThemePalette

/** The theme in effect (ThemeLocal) as the byd pages read it: [BydTheme.colors] by role. */
object LocalBydTheme {
    val current: BydTheme
        @Composable
        @ReadOnlyComposable
        get() = BydTheme(ThemeLocal.current)
}

class BydTheme(val theme: Theme) {
    val colors: BydColors get() = BydColors(theme.palette)
}

/** The theme palette's colours under the role names of the byd pages. */
class BydColors(private val palette: ThemePalette) {
    val primary: Color get() = palette.accent
    val onPrimary: Color get() = palette.buttonContentColor
    val outline: Color get() = palette.border
    val surfaceVariant: Color get() = palette.dark
}
