package app.nobet

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/** How long the probe keeps the warning screen up, in seconds. */
private const val PROBE_SECONDS = 5

/**
 * The warning-screen probe (CacheClearJob, run on IO): unless something blocks the screen
 * ([NobetEkranKontrol.checkBlockReason]), shows the sentry warning screen for [PROBE_SECONDS] seconds
 * under a fresh "deneme:" token, then sends its closing report. Returns the block reason, or null
 * once the screen was shown.
 */
fun EkranProbeTask(context: Context): suspend CoroutineScope.() -> String? = {
    val reason = NobetEkranKontrol.checkBlockReason(context)
    if (reason == null) {
        val token = "deneme:" + UUID.randomUUID()
        try {
            NobetEkranKontrol.showNobetScreen(context.applicationContext, System.currentTimeMillis(), token, PROBE_SECONDS)
        } finally {
            NobetEkranKontrol.dismiss(token)
        }
    }
    reason
}
