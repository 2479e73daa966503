package theme

import androidx.compose.ui.graphics.Color
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemePalette

/** The theme in effect (ThemeLocals.localTheme) as the compiled list items read it. */
typealias AppTheme = Theme

/** The theme's palette by role, each colour packed (Color.value) as the compiled callers pass it. */
val AppTheme.colors: ThemeColors get() = ThemeColors(palette)

class ThemeColors(private val palette: ThemePalette) {
    val surface: Long get() = packed(palette.surface)
    /** A chosen item: the accent over its ground (as LocalAppTheme's selectedSurface). */
    val selected: Long get() = packed(palette.accent.copy(alpha = 0.16f))
    val success: Long get() = packed(palette.success)
    val error: Long get() = packed(palette.error)
    /** Secondary text and icons. */
    val muted: Long get() = packed(palette.textMuted)
    /** Text and icons over [surface]. */
    val onSurface: Long get() = packed(palette.textColor)

    private fun packed(color: Color): Long = color.value.toLong()
}
