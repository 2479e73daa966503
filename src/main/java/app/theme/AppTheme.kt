package app.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.ThemeDefaults
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.composeWith

object AppTheme {
    /** The app's sans family (res/font sans_*), the one TextStyles builds. */
    val fontFamily: FontFamily get() = TextStyles.fontFamily

    /**
     * Gives [content] the app colours and theme that follow ThemeManager: the daytime palette while
     * it is day (lightFlow true), else the night one.
     */
    @Composable
    @JvmStatic
    @JvmName("themedContentComposable")
    fun ThemedContent(content: @Composable () -> Unit) = ThemedContent(ThemeManager.lightFlow.collectAsState().value, content)

    /** [ThemedContent] for a given time of day: [daytime] as lightFlow's value (true by day), and its theme as ThemeManager derives it. */
    @Composable
    @JvmStatic
    fun ThemedContent(daytime: Boolean, content: @Composable () -> Unit) {
        val theme = if (daytime) ThemeDefaults.dayTheme else ThemeDefaults.nightTheme
        val palette = if (daytime) CarColorPalette.dayPalette else CarColorPalette.nightPalette
        CompositionLocalProvider(
            TextStyles.defaultTextStyle provides palette,
            ThemeLocal.localTheme provides theme,
            // Texts and icons with no colour of their own take the palette's text colour.
            LocalContentColor provides palette.text,
        ) {
            // The Material pieces (cards, list rows, page headers) take their roles from the same palette.
            val scheme = (if (daytime) lightColorScheme() else darkColorScheme()).copy(
                primary = palette.accent, onPrimary = palette.onAccent, secondaryContainer = palette.accentBackground,
                onSecondaryContainer = palette.accent, surface = palette.surface, onSurface = palette.text,
                onSurfaceVariant = palette.textSecondaryColor, surfaceContainer = palette.surface,
                surfaceContainerHighest = palette.surface2, outlineVariant = palette.border, error = palette.danger,
            )
            // (Material's own text style stays out: texts keep the style they had.)
            val textStyle = LocalTextStyle.current
            MaterialTheme(colorScheme = scheme) { CompositionLocalProvider(LocalTextStyle provides textStyle, content = content) }
        }
    }

    /** A design size in sp (divided by 1.5, the app's scale), packed as the board card's value line reads it. */
    fun scaledSp(value: Int): Long = app.climate.theme.Dimens.sp(value)

    /** For Java callers, who hand in the compiled composable lambda (Composer, changed). */
    @JvmStatic
    fun ThemedContent(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        composeWith(composer) { ThemedContent { content(currentComposer, 1) } }
}
