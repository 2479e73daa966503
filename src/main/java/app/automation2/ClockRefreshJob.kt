package app.automation2

import app.automation.AppRepository
import kotlinx.coroutines.delay

// Refreshes both states from the repository once a second, until cancelled
suspend fun refreshClock(
    isConnectedState: K.c0_2<Boolean>,
    dateState: K.c0_2<Any?>
) {
    while (true) {
        isConnectedState.value = AppRepository.connectionCheck()
        dateState.value = AppRepository.currentDate()
        // delay suspends here, so cancelling the coroutine ends the loop.
        delay(1000L)
    }
}
