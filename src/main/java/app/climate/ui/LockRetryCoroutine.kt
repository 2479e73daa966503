/*
 * Loads the shortcuts, then refreshes the controller's state at once and every 1.2 seconds until
 * the coroutine is cancelled.
 */
package app.climate.ui

import android.content.Context
import kotlinx.coroutines.delay

suspend fun lockRetryLoop(context: Context, lockController: ClimateController) {
    ClimateShortcuts.load(context)
    lockController.refreshState(true)
    while (true) {
        delay(1_200L)
        lockController.refreshState(true)
    }
}
