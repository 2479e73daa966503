/*
 * Waits four seconds, then clears the flag, only if it was set.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun resetNameFlag(state: MutableState<Boolean>) {
  if (state.value) {
    delay(4000L)
    state.value = false
  }
}
