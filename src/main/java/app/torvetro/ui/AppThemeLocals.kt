package app.torvetro.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal

/** The theme locals the app provides: [theme] is the theme in effect for a subtree. */
object AppThemeLocals {
    val theme: ProvidableCompositionLocal<Theme> get() = ThemeLocal.localTheme
}

/** Whether the theme is a dark one (Theme.koyuMu). */
val Theme.dark: Boolean get() = koyuMu
