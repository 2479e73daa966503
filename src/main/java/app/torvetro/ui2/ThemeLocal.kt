package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/** The theme in effect for a subtree; outside any provider it is ThemeManager's current theme. */
object ThemeLocal {
    @JvmField
    val localTheme: ProvidableCompositionLocal<Theme> = compositionLocalOf { ThemeManager.themeFlow.value }

    /**
     * The car scene a theme shows when it names none (Theme lost its aracSahnesi field; ThemePresets
     * still reads this default when it builds the presets).
     */
    @JvmField
    val scene: String = "oled"

    val current: Theme
        @Composable
        @ReadOnlyComposable
        get() = localTheme.current
}
