package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.torvetro.ui2.ThemeLocal

/** The theme local under the holder name the compiled list items use. */
object ThemeLocals {
    @JvmField
    val localTheme: ProvidableCompositionLocal<AppTheme> = ThemeLocal.localTheme
}
