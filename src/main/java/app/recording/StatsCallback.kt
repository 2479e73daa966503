/*
 * Serves two roles. As a WebRTC stats callback, it turns the single outbound video RTP entry into
 * frame and byte counts relative to a baseline and adds the byte increase to traffic totals. As a
 * media3 listener event, it casts the listener and forwards target and arg to a call chosen by
 * kind.
 */
package app.recording

import app.sync.TrafficTracker
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

/**
 * Giden video istatistiklerini işleyen geri çağrı; [kind] değerine göre analitik
 * dinleyici olaylarını da iletir.
 */
class StatsCallback(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
) : RTCStatsCollectorCallback, androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>, androidx.media3.common.util.ListenerSet.Event<Any> {
    override fun invoke(listener: Any, flags: androidx.media3.common.FlagSet) {
        val b = listener as z1.b_2
        z1.l_2.Y(target as z1.l_2, arg as q1.C_2, b, flags)
    }

    override fun invoke(listener: Any) {
        val b = listener as z1.b_2
        // Kinds 2 to 7 pick their own branch, and any other value, including 0 and 1, takes the
        // else branch; a mismatched target or arg type throws ClassCastException.
        when (kind) {
            2 -> z1.l_2.d0(target as z1.b_2.a_2, arg as E1.w_2, b)
            3 -> z1.l_2.X(target as z1.b_2.a_2, arg as q1.h_2, b)
            4 -> z1.l_2.p0(target as z1.b_2.a_2, arg as Exception, b)
            5 -> z1.l_2.c0(target as z1.b_2.a_2, arg as q1.B_2, b)
            6 -> z1.l_2.W(target as z1.b_2.a_2, arg as q1.I_2, b)
            7 -> z1.l_2.R(target as z1.b_2.a_2, arg as q1.u_2, b)
            else -> z1.l_2.o0(target as z1.b_2.a_2, arg as q1.C_2.b_2, b)
        }
    }

    override fun onStatsDelivered(report: RTCStatsReport) {
        val streamStats = target as StreamStats?
        val call = arg as RtcCall
        // singleOrNull yields null when no entry or more than one entry matches, which skips both
        // updates below.
        val stats = report.statsMap.values.filter {
            it.type == "outbound-rtp" && (
                it.members["kind"] == "video" || it.members["mediaType"] == "video"
            )
        }.singleOrNull()
        val frames = (stats?.members?.get("framesEncoded") as? Number)?.toLong()
        val bytes = (stats?.members?.get("bytesSent") as? Number)?.toLong()
        if (frames != null && bytes != null && streamStats != null) {
            synchronized(streamStats) {
                if (frames >= 0L && bytes >= 0L) {
                    // Sayaçlar ilk görülen değerlere göre tutulur; biri geriye giderse taban yenilenir.
                    val current = streamStats.job
                    // For example, baseline (100, 5,000) and report (130, 8,000) store 30 frames
                    // and 3,000 bytes; if either counter falls below its baseline, the report
                    // becomes the new baseline with zero counts.
                    if (current != null && frames >= current.first && bytes >= current.second) {
                        streamStats.frames.set(frames - current.first)
                        streamStats.bytes.set(bytes - current.second)
                    } else {
                        streamStats.job = frames to bytes
                        streamStats.startMs = System.currentTimeMillis()
                        streamStats.frames.set(0L)
                        streamStats.bytes.set(0L)
                    }
                    streamStats.lastTouchMs.set(System.currentTimeMillis())
                }
            }
        }
        if (bytes != null) {
            // Önceki değerden bu yana gönderilen bayt trafiğe eklenir.
            val was = call.startedAt
            // call.startedAt holds the previous bytesSent, so 8,000 then 9,500 records 1,500; a
            // negative or larger previous value records nothing but is still replaced.
            if (was in 0L..bytes) {
                TrafficTracker.recordWebrtc(bytes - was)
            }
            call.startedAt = bytes
        }
    }
}
