/*
 * Kind 0 sets an ArtworkCandidate's isEnabled and calls its onEnabledChanged callback if there is
 * one; any other kind invokes target as a function, and only when enabled is true.
 */
package app.effects

import app.backnav.ArtworkCandidate

class FlagAction(private val kind: Int, private val target: Any, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = target as ArtworkCandidate
                callback.isEnabled = enabled
                callback.onEnabledChanged?.invoke()
            }
            else -> if (enabled) (target as () -> Any?).invoke()
        }
    }
}
