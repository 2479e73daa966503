package net

import app.sync.CommandError
import app.torvetro.arac.guncelleme.ConnectionListener

/**
 * One network's line in the connection test: its kind (shown as "ek.ag.<name>"), whether Android
 * validated its internet access, and the update endpoint's latency or the error that kept it from
 * answering (LatencyProbe.measure: one of the two is set).
 */
class NetworkProbeResult(
    val network: ConnectionListener,
    val hasInternet: Boolean,
    val latencyMs: Long?,
    val error: CommandError?,
)
