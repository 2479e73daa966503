/*
 * Wraps a probe check as a no-argument function. Its invoke passes the session, listener, counter,
 * enabled flag, context, payload and preferences to KlipTransferJob.denetle.
 */
package app.recording

import android.content.Context
import app.sync.ProbeApproval
import app.trip.AppPreferences
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class ProbeCheckTask(
    private val session: Pair<*, *>,
    private val listener: ProbeApproval,
    private val counter: AtomicLong,
    private val enabled: Boolean,
    private val context: Context,
    private val payload: JSONObject,
    private val probeAnswer: AppPreferences,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        KlipTransferJob.denetle(session, listener, counter, enabled, context, payload, probeAnswer)
    }
}
