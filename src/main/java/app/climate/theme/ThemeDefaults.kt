/*
 * Builds Theme values from car color palettes and provides ready night, day and default themes.
 * createTheme copies the palette colors positionally into ThemePalette, uses one font family for
 * every text role, and fixes the remaining style choices. defaultTheme is the night theme with a
 * new id and a black background.
 */
package app.climate.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.BackgroundStyle
import app.torvetro.ui2.BottomMenuStyle
import app.torvetro.ui2.CockpitStyle
import app.torvetro.ui2.HandMotion
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLabels
import app.torvetro.ui2.ThemePalette

object ThemeDefaults {
    /**
     * Declared before the theme properties, because object properties initialize from top to
     * bottom and createTheme reads this value while nightTheme and dayTheme are built.
     */
    private val defaultCornerRadius = 16.dp

    fun createTheme(r: CarColorPalette): Theme {
        // The flag passed to Theme is the inverse of the palette's daytime field.
        val açık = !r.daytime
        // The argument order must match the ThemePalette constructor, because the colors are
        // passed by position; the last slot is set to transparent.
        val t =
            ThemePalette(
                r.background,
                r.surface,
                r.surface2,
                r.border,
                r.text,
                r.textSecondaryColor,
                r.textMuted,
                r.accent,
                r.onAccent,
                r.success,
                r.warning,
                r.danger,
                Color.Transparent,
            )
        val fonts = ThemeLabels(TextStyles.fontFamily, TextStyles.fontFamily, TextStyles.fontFamily, FontWeight.Normal)
        // The background color list is made from the palette's three base layers, from background
        // through surface2.
        val m = listOf(r.background, r.surface, r.surface2)
        return Theme(
            "torvetro",
            "Yoldaş",
            "",
            açık,
            t,
            yazi = fonts,
            kose = defaultCornerRadius,
            arkaPlan = BackgroundStyle.STUDYO,
            arkaRenkleri = m,
            kokpit = CockpitStyle.GRAFIT,
            hareket = HandMotion.YUMUSAK,
            altMenu = BottomMenuStyle.ORTA,
        )
    }

    val nightTheme =
        createTheme(
            CarColorPalette.nightPalette,
        )

    val dayTheme =
        createTheme(
            CarColorPalette.dayPalette,
        )

    // Gece temasının yalnız birincil rengi değişmiş "f1" türevi.
    val defaultTheme = nightTheme.copy(kimlik = "f1", palette = nightTheme.palette.copy(background = Color.Black))
}
