/*
 * A broadcast receiver whose code selects its job: code 0 handles package broadcasts, and any
 * other code reacts to the screen turning on and off for the app lock.
 */
package app.climate.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import app.dispatch.DispatchRunnable
import app.pinlock.AppLock
import app.torvetro.arac.ui.AnaActivity

class SystemEventReceiver(val owner: Context, val code: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (code) {
            0 -> {
                // Broadcasts without a package in the data URI are ignored.
                val packageName = intent.data?.schemeSpecificPart ?: return
                val action = intent.action
                val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                if (action == Intent.ACTION_PACKAGE_REMOVED && !replacing) {
                    // goAsync keeps the broadcast open after onReceive returns, so the work can
                    // continue on the new thread that receives the pending result.
                    val result = goAsync()
                    Thread(DispatchRunnable(owner, result, packageName, 2)).start()
                }
            }

            else -> when (intent.action) {
                // Casts owner to AnaActivity, so any non-zero code needs an activity owner;
                // AppLock is notified only when the activity is at least started.
                Intent.ACTION_SCREEN_ON -> if ((owner as AnaActivity).lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)
                )
                    AppLock.onForeground()

                // Only the first screen-off after the pause time is cleared records a time, so
                // repeated broadcasts keep the earliest one.
                Intent.ACTION_SCREEN_OFF -> if (AppLock.pauseStartMs == null)
                    AppLock.pauseStartMs = SystemClock.elapsedRealtime()
            }
        }
    }
}
