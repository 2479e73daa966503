package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal

/** The theme in effect ([ThemeLocal]) as the list rows and settings tiles read it: [colors] by role. */
object LocalAppTheme {
    val current: AppThemeValues
        @Composable
        @ReadOnlyComposable
        get() = AppThemeValues(ThemeLocal.current)
}

class AppThemeValues(val theme: Theme) {
    val colors: AppThemeColors get() = AppThemeColors(theme)
}

/** The theme palette's colours under the role names of their callers. */
class AppThemeColors(theme: Theme) {
    private val palette = theme.palette
    val surface: Color get() = palette.surface
    val onSurface: Color get() = palette.textColor
    val accent: Color get() = palette.accent
    val inactive: Color get() = palette.textMuted
    val outline: Color get() = palette.border
    /** A chosen tile: the accent over its ground, with the accent as its border. */
    val selectedSurface: Color get() = palette.accent.copy(alpha = 0.16f)
    val selectedOutline: Color get() = palette.accent
}
