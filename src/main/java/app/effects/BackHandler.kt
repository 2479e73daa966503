package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * BackHandler(enabled, onBack) in its compiled calling form (composer, changed flags, default mask),
 * as ContentRenderer calls it: composes androidx.activity.compose.BackHandler into [composer]. Bit 0
 * of [default] means "enabled not given" (the library default, true).
 */
fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) {
    val isEnabled = if (default and 1 != 0) true else enabled
    val content: @Composable () -> Unit = { androidx.activity.compose.BackHandler(isEnabled, onBack) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
