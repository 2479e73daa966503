/*
 * Suspends, checking every 50 ms, until AcPrefs is inactive and the camera is idle, then returns
 * true.
 */
package app.sync

import kotlinx.coroutines.delay

suspend fun pollIdle(): Boolean {
    while (true) {
        if (!AcPrefs.isActive() && !AcPrefs.cameraBusy) break
        delay(50)
    }
    return true
}
