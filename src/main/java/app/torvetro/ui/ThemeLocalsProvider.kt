package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.climate.theme.CarColorPalette
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal

/**
 * Provides [theme] (ThemeLocal.localTheme) and [palette] (LocalAppColors) to [content], a compiled
 * composable body called with the current composer (Styles.Banner).
 */
@Composable
fun ComponentUtils.provideThemeLocals(theme: Theme, palette: CarColorPalette, content: (Composer, Int) -> Any?) {
    CompositionLocalProvider(ThemeLocal.localTheme provides theme, LocalAppColors provides palette) {
        content(currentComposer, 0)
    }
}
