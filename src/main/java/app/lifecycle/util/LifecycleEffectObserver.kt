/*
 * Runs a callback when the owner's lifecycle enters a state and cleans up the callback's result
 * when it leaves. The result is stored in a shared ObjectRef between the two events. Kind 0 pairs
 * resume with pause, casts the owner to LifecycleHolderA and applies a ModeSwitcher on exit. Any
 * other kind pairs start with stop, casts the owner to LifecycleHolderB and releases a Releasable.
 */
package app.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.torvetro.ui.ModeSwitcher
import kotlin.jvm.internal.Ref

class LifecycleEffectObserver(
    private val owner: LifecycleOwner,
    private val holder: Ref.ObjectRef<Any?>,
    private val callback: (Any) -> Any,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> when (event.ordinal) {
                // ON_RESUME
                2 -> holder.element = callback(owner as LifecycleHolderA)
                // ON_PAUSE
                3 -> {
                    (holder.element as ModeSwitcher?)?.applyMode()
                    // Clearing after cleanup turns a second pause without a new resume into a
                    // no-op through the safe call above.
                    holder.element = null
                }
            }
            else -> when (event.ordinal) {
                // ON_START
                1 -> holder.element = callback(owner as LifecycleHolderB)
                // ON_STOP
                4 -> {
                    (holder.element as Releasable?)?.release()
                    holder.element = null
                }
            }
        }
    }
}
