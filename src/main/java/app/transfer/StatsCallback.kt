/*
 * Turns a delivered WebRTC stats report into a short summary string, or null, and resumes the
 * waiting coroutine with it. Both modes wrap every stats entry as a RequestConfig and find the
 * selected candidate pair through DashboardUtils.findSelectedPair. Mode 0 reports remote-candidate
 * counts by type plus the local and remote type codes of the selected pair. Any other mode reports
 * only whether the selected local candidate is a relay or a direct one. Each branch resumes the
 * continuation once and always with a success result.
 */
package app.transfer

import app.climate.util.formatCounts
import kotlinx.coroutines.CancellableContinuation
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

/**
 * kind picks the summary format; StatsFetcher passes 0.
 */
class StatsCallback(private val continuation: CancellableContinuation<String?>, private val kind: Int) : RTCStatsCollectorCallback {

    override fun onStatsDelivered(report: RTCStatsReport) {
        var str: String? = null
        when (this.kind) {
            0 -> {
                val list = ArrayList<RequestConfig>()
                for (stats in report.statsMap.values) {
                    list.add(RequestConfig(stats.id, stats.type, stats.members))
                }
                val remotes = list.filter { it.type == "remote-candidate" }
                // Groups remote candidates by their candidateType member; only the four named
                // types are passed to formatCounts, and the uz= part appears only if at least one
                // remote candidate exists.
                val counts = remotes.groupingBy { it.members["candidateType"] }.eachCount()
                val parts = ArrayList<String>()
                if (!counts.isEmpty()) {
                    val cHost = counts["host"] ?: 0
                    val cSrflx = counts["srflx"] ?: 0
                    val cPrflx = counts["prflx"] ?: 0
                    val cRelay = counts["relay"] ?: 0
                    val cand = formatCounts(cHost, cSrflx, cPrflx, cRelay)
                    parts.add("uz=" + cand)
                }
                val selected = DashboardUtils.findSelectedPair(list)
                if (selected != null) {
                    val local = selected.first
                    val rem = selected.second
                    val localCode = DashboardUtils.candidateTypeCode(local)
                    // A missing remote side prints as "-".
                    parts.add("cf=" + localCode + "." + (if (rem != null) DashboardUtils.candidateTypeCode(rem) else "-"))
                }
                // Null when neither the counts nor the pair produced a part.
                str = if (parts.isEmpty()) null else parts.joinToString(" ")
                this.continuation.resumeWith(Result.success(str))
                return
            }
            else -> {
                val list = ArrayList<RequestConfig>()
                for (stats in report.statsMap.values) {
                    list.add(RequestConfig(stats.id, stats.type, stats.members))
                }
                val selected = DashboardUtils.findSelectedPair(list)
                if (selected != null) {
                    val local = selected.first
                    if (local != null) {
                        val candidateType = local.members["candidateType"]
                        // relay yields aktarici, host, srflx or prflx yield dogrudan, and any
                        // other or missing type leaves the result null.
                        if (candidateType == "relay") {
                            str = "aktarici"
                        } else if (candidateType == "host" || candidateType == "srflx" || candidateType == "prflx") {
                            str = "dogrudan"
                        }
                    }
                }
                this.continuation.resumeWith(Result.success(str))
                return
            }
        }
    }
}
