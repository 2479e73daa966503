/*
 * Runs once per emission. It writes the resolved park state immediately, and if the debouncer
 * holds a pending change, it waits out the hold and resolves again.
 */
package app.commands

import kotlinx.coroutines.delay
import mode.DriveMode as ParkState
import androidx.compose.runtime.MutableState

/** Park durumunu hemen yazar; bekleyen bir geçiş varsa süresi dolunca bir kez daha çözer. */
class ParkStateLoop(private val flow: ParkStateDebouncer, private val state: MutableState<Any?>) {
    suspend fun run(k: Pair<Pair<ParkState?, ParkInput?>, *>) {
        val (data, isSim) = k.first
        val l = System.currentTimeMillis()
        // A null result falls back to PARK.
        state.value = flow.resolve(data, l, isSim) ?: ParkState.PARK
        val now = System.currentTimeMillis()
        // With no pending change, the elvis return ends the run after the first write.
        val remaining = flow.pending?.let { maxOf(0L, flow.holdMillis - (now - flow.pendingSince)) } ?: return
        // Example: with a 500 ms hold pending for 200 ms, the wait is 301 ms, and the extra
        // millisecond puts the second resolve past the hold.
        delay(remaining + 1)
        state.value = flow.resolve(data, System.currentTimeMillis(), isSim) ?: ParkState.PARK
    }
}
