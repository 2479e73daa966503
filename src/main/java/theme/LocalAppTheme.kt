package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import app.torvetro.ui2.ThemePalette

/** The theme in effect (ThemeLocals.localTheme) with its colours by the role names the screens read. */
val LocalAppTheme: ProvidableCompositionLocal<ScreenTheme> =
    compositionLocalWithComputedDefaultOf { ScreenTheme(ThemeLocals.localTheme.currentValue) }

class ScreenTheme(val theme: AppTheme) {
    val colors: ScreenThemeColors get() = ScreenThemeColors(theme.palette)
}

/** The theme palette's colours under the role names of their callers. */
class ScreenThemeColors(private val palette: ThemePalette) {
    val surface: Color get() = palette.surface
    val outline: Color get() = palette.border
    val accent: Color get() = palette.accent
    /** Secondary text. */
    val muted: Color get() = palette.textMuted
    val error: Color get() = palette.error
}
