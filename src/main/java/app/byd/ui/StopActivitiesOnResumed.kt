/*
 * Keeps ReadingCache.updateCounter raised while the owner is resumed, and lowers it again below
 * resumed.
 */
package app.byd.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.StopActivitiesOnResumed() {
  lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    RequestCounterReset()
  }
}
