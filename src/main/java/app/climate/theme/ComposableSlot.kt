/*
 * Provides three shared slot lambdas that take a ButtonScope, a composer and change flags. Each
 * one skips to the group end when the flags and the composer allow skipping. Only the fallback
 * slot renders ScreenContent when it does not skip.
 */
package app.climate.theme

import androidx.compose.runtime.Composer
import app.torvetro.ui2.ScreenContent

class ComposableSlot(private val kind: Int) : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: ButtonScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        when (kind) {
            // The test holds only when bit 4 is set and bit 0 is clear; slots 0 and 1 emit nothing
            // even when they do not skip.
            0 -> if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            1 -> if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
            else -> if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else ScreenContent(0, composer)
        }
    }

    companion object {
        val contentSlot = ComposableSlot(0)
        val toolbarSlot = ComposableSlot(1)
        val fallbackSlot = ComposableSlot(2)
    }
}
