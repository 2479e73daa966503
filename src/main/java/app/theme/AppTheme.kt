package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.composeWith

object AppTheme {
    /** The app's sans family (res/font sans_*), the one TextStyles builds. */
    val fontFamily: FontFamily get() = TextStyles.fontFamily

    /**
     * Gives [content] the app colours and theme that follow ThemeManager: the daytime palette while
     * it is day (nightFlow true), else the night one.
     */
    @Composable
    @JvmStatic
    @JvmName("themedContentComposable")
    fun ThemedContent(content: @Composable () -> Unit) {
        val daytime = ThemeManager.nightFlow.collectAsState().value
        val theme = ThemeManager.themeFlow.collectAsState().value
        CompositionLocalProvider(
            TextStyles.defaultTextStyle provides if (daytime) CarColorPalette.darkPalette else CarColorPalette.lightPalette,
            ThemeLocal.localTheme provides theme,
            content = content,
        )
    }

    /** A design size in sp (divided by 1.5, the app's scale), packed as the board card's value line reads it. */
    fun scaledSp(value: Int): Long = app.climate.theme.Dimens.sp(value)

    /** For Java callers, who hand in the compiled composable lambda (Composer, changed). */
    @JvmStatic
    fun ThemedContent(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        composeWith(composer) { ThemedContent { content(currentComposer, 1) } }
}
