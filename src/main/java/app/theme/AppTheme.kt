package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.ThemeManager

object AppTheme {
    /**
     * Gives [content] the app colours and theme that follow ThemeManager: the daytime palette while
     * it is day (nightFlow true), else the night one.
     */
    @Composable
    @JvmStatic
    fun ThemedContent(content: @Composable () -> Unit) {
        val daytime = ThemeManager.nightFlow.collectAsState().value
        val theme = ThemeManager.themeFlow.collectAsState().value
        CompositionLocalProvider(
            TextStyles.defaultTextStyle provides if (daytime) CarColorPalette.darkPalette else CarColorPalette.lightPalette,
            ThemeLocal.localTheme provides theme,
            content = content,
        )
    }
}
