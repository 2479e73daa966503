/*
 * Turns each WebRTC stats report into one callback carrying the byte count of the first outbound
 * video entry, or null when there is no such entry or no numeric value.
 */
package app.transfer

/** Giden video RTP akışının gönderdiği bayt sayısını (yoksa null) iletir. */
class FrameStats(
    private val target: (Long?) -> Unit,
) : livekit.org.webrtc.RTCStatsCollectorCallback {
    override fun onStatsDelivered(report: livekit.org.webrtc.RTCStatsReport) {
        val bytesSent = report.statsMap.values
            .firstOrNull { it.type == "outbound-rtp" && (it.members["kind"] == "video" || it.members["mediaType"] == "video") }
            ?.members
            ?.get("bytesSent")
            ?.let { (it as? Number)?.toLong() }
        target(bytesSent)
    }
}
