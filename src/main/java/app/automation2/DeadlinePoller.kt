package app.automation2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

// Refreshes the clock every half second until the deadline has passed.
private suspend fun pollDeadline(tekrarSonu: MutableState<Long>, timeStore: MutableLongState) {
    // A zero or negative deadline skips polling, yet one final timestamp is still stored.
    while (tekrarSonu.value > 0L && System.currentTimeMillis() < tekrarSonu.value) {
        timeStore.longValue = System.currentTimeMillis()
        delay(500L)
    }
    timeStore.longValue = System.currentTimeMillis()
}
