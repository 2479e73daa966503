package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on [composer] for callers written in the compiled form, which pass the Composer
 * themselves. A composable lambda compiles to a (Composer, Int) function; 1 forces its body to run.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** As [composeWith], for a composable that returns a value (remember…, styles). */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, 1)

/** True when bit [index] of a compiled default mask is set, i.e. the parameter keeps its default. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0
