/*
 * Ticks the time state only while resumed; repeatOnLifecycle cancels the loop below resumed and
 * restarts it on return.
 */
package app.byd.ui

import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.TimeTickerOnResumed(ticker: MutableLongState) {
  lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    TimeTicker(ticker)
  }
}
