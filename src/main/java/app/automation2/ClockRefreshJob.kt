package app.automation2

import app.automation.AppRepository
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Refreshes both states from the repository once a second, until cancelled
suspend fun refreshClock(
    isConnectedState: MutableState<Boolean>,
    dateState: MutableState<Any?>
) {
    while (true) {
        isConnectedState.value = AppRepository.connectionCheck()
        dateState.value = AppRepository.currentDate()
        // delay suspends here, so cancelling the coroutine ends the loop.
        delay(1000L)
    }
}
