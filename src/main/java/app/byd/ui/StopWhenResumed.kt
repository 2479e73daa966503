/*
 * Runs StopActivitiesJob while resumed, so each drop below resumed triggers its finally block.
 */
package app.byd.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.StopWhenResumed() {
  lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    StopActivitiesJob()
  }
}
