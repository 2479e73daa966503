package app.support

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController

/**
 * One of the retries posted after opening the home screen while the home role is held: when the
 * launcher came back to the front meanwhile, the home screen is opened again.
 */
class DelayedRetryTask(
    private val context: Context,
    private val attempt: Int,
    private val normalScenario: Boolean,
    private val source: String,
    private val delayMs: Long,
) : Runnable {
    override fun run() {
        if (SystemClock.elapsedRealtime() > GaugeAssistController.expiresMs) return
        if (!MainScreenRole.isRoleActive(context)) return
        val front = GaugeAssistController.lastStatus
            ?.takeIf { SystemClock.elapsedRealtime() - GaugeAssistController.lastReplyMs in 0..2500L }
        if (front != "com.android.launcher3") return
        LaunchTracker.openHomeScreen(context, source, if (normalScenario) "tekrar$attempt" else "gecBoot")
    }
}
