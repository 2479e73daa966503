package app.status

import android.content.Context
import android.os.SystemClock
import app.actions.NetworkDiagnostics
import app.dashboard.ItemConsumer

/**
 * kind=1: takes one snapshot of the networks for the network log ([NetworkDiagnostics]); a line is
 * written only when the summary differs from the last one.
 * kind=5: hands a value computed elsewhere to its consumer on the posting handler's thread.
 */
class ParkStatusTask private constructor(
    private val kind: Int,
    private val context: Context?,
    private val consumer: ItemConsumer?,
    private val value: Any?,
) : Runnable {

    constructor(context: Context, kind: Int) : this(kind, context, null, null)

    constructor(consumer: ItemConsumer, kind: Int, value: Any?) : this(kind, null, consumer, value)

    override fun run() {
        when (kind) {
            1 -> {
                val ctx = context ?: return
                val summary = NetworkDiagnostics.describeNetworks()
                NetworkDiagnostics.lastSampleTime = SystemClock.elapsedRealtime()
                NetworkDiagnostics.sampled = true
                if (summary != NetworkDiagnostics.networkSummary) {
                    NetworkDiagnostics.networkSummary = summary
                    NetworkDiagnostics.lastWriteTime = System.currentTimeMillis()
                    NetworkDiagnostics.writeLog("aglar", summary + " " + NetworkDiagnostics.describeSettings(ctx))
                }
            }
            else -> consumer!!.accept(value)
        }
    }
}
