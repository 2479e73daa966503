package app.saveable

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The end of a lifecycle watch a screen effect started (SwitchLambda kind 22, [kind] 1): the observer comes off
 * [owner]'s lifecycle, and [resumed], which the observer kept, reads false again.
 */
class LifecycleDisposer(
    private val resumed: AtomicBoolean,
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        resumed.set(false)
    }
}
