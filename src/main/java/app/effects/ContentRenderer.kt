/*
 * Wraps a BackHandler call as a composable lambda with the stored enabled flag, content and flags;
 * the incoming changed value is ignored, and bit 0 of changedFlags is forced on.
 */
package app.effects

import androidx.compose.runtime.Composer
import androidx.activity.compose.BackHandler

class ContentRenderer(
    private val enabled: Boolean,
    private val content: () -> Unit,
    private val changedFlags: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        BackHandler(enabled, content, composer, changedFlags or 1, flags)
    }
}
