package app.ui2

import androidx.compose.runtime.ProvidableCompositionLocal
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal

/** The theme in effect for a subtree (ThemeLocal.localTheme), as the cards of this package read it. */
val Theme.Companion.local: ProvidableCompositionLocal<Theme> get() = ThemeLocal.localTheme
