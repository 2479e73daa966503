package app.automation2

import kotlinx.coroutines.delay

// Refreshes the clock every half second until the deadline has passed.
private suspend fun pollDeadline(tekrarSonu: K.c0_2<Long>, timeStore: K.h0_2) {
    // A zero or negative deadline skips polling, yet one final timestamp is still stored.
    while (tekrarSonu.value > 0L && System.currentTimeMillis() < tekrarSonu.value) {
        timeStore.i(System.currentTimeMillis())
        delay(500L)
    }
    timeStore.i(System.currentTimeMillis())
}
