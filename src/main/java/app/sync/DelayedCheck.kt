/*
 * Suspending wrapper whose run calls DevirManager.devirDurumCek once per call.
 */
package app.sync

internal class DelayedCheck {

    suspend fun run() {
        DevirManager.devirDurumCek()
    }
}
