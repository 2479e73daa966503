/*
 * Fills both boolean states from a given pair, or clears both when resolverFlow is false.
 * Otherwise it runs a StateResolver poll each time the lifecycle reaches STARTED, and it stays
 * suspended until the lifecycle is destroyed.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Pair<Boolean, Boolean>?.resolveTransientState(
    resolverFlow: Boolean,
    state: androidx.compose.runtime.MutableState<Boolean>,
    isTraining: androidx.compose.runtime.MutableState<Boolean>,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
) {
    val transient = this
    if (transient != null) {
        state.value = transient.first
        isTraining.value = transient.second
        return
    }
    if (!resolverFlow) {
        state.value = false
        isTraining.value = false
        return
    }
    lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, StateResolver(state, isTraining, null))
}

/** The blind-spot poll resolveTransientState repeats while started (PollingCounterLoop). */
typealias StateResolver = PollingCounterLoop
