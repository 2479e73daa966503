/*
 * Builds the body of a DisposableEffect that adds a FetchStarter observer to the owner's lifecycle
 * and returns an ObserverCleanup holding that owner and observer as the effect result. kind 0 uses
 * codes 0 and 2; any other value uses 1 and 3.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.saveable.ObserverCleanup
import app.support.DualFlag

// DisposableEffect body that registers a lifecycle observer on the owner
fun LifecycleObserverEffect(
    lifecycleOwner: LifecycleOwner,
    controller: DualFlag,
    observedState: MutableState<Boolean>,
    kind: Int,
): (DisposableEffectScope) -> DisposableEffectResult = when (kind) {
    0 -> ({ scope ->
        val observer = FetchStarter(controller, observedState, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverCleanup(lifecycleOwner, observer, controller, 2)
    })

    else -> ({ scope ->
        val observer = FetchStarter(controller, observedState, 1)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverCleanup(lifecycleOwner, observer, controller, 3)
    })
}
