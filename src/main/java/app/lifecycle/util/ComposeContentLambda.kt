/*
 * Adapts a composable call to a (Composer, Int) function. Each invocation forwards the stored
 * receiver, owner and block to one of two BydScreens content functions, chosen by variant. The
 * changed flags passed along are derived from changed with its lowest bit forced on.
 */
package app.lifecycle.util

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.consumption.ui.BydScreens

class ComposeContentLambda(
    private val receiver: Any?,
    private val owner: LifecycleOwner,
    private val block: (Any?) -> Any?,
    private val changed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val changedFlags = K.d_2.g0(changed or 1)
        // Variant 0 selects LifecycleBoundContent, and every other value, negative ones included,
        // selects StatefulContent.
        when (variant) {
            0 -> BydScreens.LifecycleBoundContent(receiver, owner, block, composer, changedFlags)
            else -> BydScreens.StatefulContent(receiver, owner, block, composer, changedFlags)
        }
    }
}
