/*
 * Reloads seven states through reloadStates and passes the count state together with a value one
 * above its current count.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState

class StateUpdateTask(private val countState: MutableState<Int>, private val stateB: MutableState<Any?>, private val stateC: MutableState<Any?>, private val stateD: MutableState<Any?>, private val stateE: MutableState<Any?>, private val stateF: MutableState<Any?>, private val stateG: MutableState<Any?>, private val stateH: MutableState<Any?>) {
    suspend operator fun invoke() {
        // The incremented count is read when the task runs, not when it is built.
        reloadStates(stateB, stateC, stateD, stateE, stateF, stateG, stateH, countState, countState.value + 1)
    }
}
