/*
 * Publishes the current wall-clock time once a second until cancelled.
 */
package app.byd.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal suspend fun TimeTicker(timeState: MutableLongState) {
  while (true) {
    timeState.longValue = System.currentTimeMillis()
    delay(1000)
  }
}
