/*
 * Suspends for host.durationMs milliseconds and then finishes the activity, so the screen closes
 * once that delay has passed.
 */
package app.ui2

import app.torvetro.arac.ui.UyariActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ActivityCloser(
    private val host: ClipChannel,
    private val activity: UyariActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(host.durationMs)
        activity.finish()
    }
}
