/*
 * Clears the held profile three seconds after the call; a null value returns at once without
 * waiting.
 */
package app.ui2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import dashboard.DuzenProfili

suspend fun DelayedResetCoroutine(stateHolder: MutableState<DuzenProfili?>){
    if (stateHolder.value != null) { delay(3000); stateHolder.value = null }
}
