package app.climate.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.torvetro.ui2.BottomMenuStyle
import app.torvetro.ui2.CockpitStyle
import app.torvetro.ui2.HandMotion
import app.climate.config.ScreenTag
import app.climate.config.ThemeColors
import app.climate.config.ThemeFonts
import app.torvetro.ui2.ThemePalette

object ThemeDefaults {
    /**
     * The light flag is the inverse of the sample's dark flag.
     */
    fun createTheme(r: ProfileSample): ThemePalette {
        val açık = !r.isDark
        val t =
            ThemeColors(
                r.primary,
                r.secondary,
                r.tertiary,
                r.background,
                r.surface,
                r.surfaceVariant,
                r.onBackground,
                r.onSurface,
                r.onSurfaceVariant,
                r.outline,
                r.success,
                r.warning,
                Color.f,
            )
        val fonts = ThemeFonts(TextStyles.fontFamily, TextStyles.fontFamily, TextStyles.fontFamily, FontWeight.n)
        // The gradient runs from the primary colour to the secondary and then the tertiary colour.
        val m = listOf(r.primary, r.secondary, r.tertiary)
        return ThemePalette(
            "torvetro",
            "Yoldaş",
            "",
            açık,
            t,
            fonts = fonts,
            cornerRadius = defaultCornerRadius,
            screenTag = ScreenTag.STUDYO,
            gradient = m,
            cockpitStyle = CockpitStyle.GRAFIT,
            handMotion = HandMotion.YUMUSAK,
            bottomMenuStyle = BottomMenuStyle.ORTA,
        )
    }

    /**
     * Both palettes are built once, when the object is first used.
     */
    val lightTheme =
        createTheme(
            ProfileSample.light,
        )

    val darkTheme =
        createTheme(
            ProfileSample.dark,
        )

    // Açık temanın yalnız birincil rengi değişmiş "f1" türevi.
    val defaultTheme = lightTheme.copy(id = "f1", colors = lightTheme.colors.copy(primary = Color.b))
}
