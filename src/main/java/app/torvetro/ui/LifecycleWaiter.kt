/*
 * Runs a SceneRequestCounterJob whenever the owner is at least STARTED, cancelling it below;
 * returns immediately when disabled.
 */
package app.torvetro.ui

import androidx.lifecycle.repeatOnLifecycle

class LifecycleWaiter(
    private val enabled: Boolean,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
) {
    suspend fun run() {
        if (!enabled) return
        lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, SceneRequestCounterJob(2, null))
    }
}
