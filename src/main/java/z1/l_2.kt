package z1

import android.util.SparseArray
import androidx.media3.common.FlagSet

/**
 * Stand-in: media3's DefaultAnalyticsCollector under its shrunk name (media3 exoplayer is an Android-only AAR that
 * no registry serves as a jar): the latest event time per event flag, and the bodies of the events it posts to its
 * listeners (called by StatsCallback's kinds), each handing one event on to the listener.
 */
class l_2 {
    /** The latest event time of each event flag, handed to onEvents with the flags of one iteration. */
    @JvmField val eventTimes = SparseArray<b_2.a_2>()

    companion object {
        /** End of a listener iteration: the listener gets the player and the iteration's events. */
        @JvmStatic
        fun Y(collector: l_2, player: q1.C_2, listener: b_2, flags: FlagSet) =
            listener.onEvents(player, b_2.Events(flags, collector.eventTimes))

        @JvmStatic
        fun d0(eventTime: b_2.a_2, mediaLoadData: E1.w_2, listener: b_2) =
            listener.onDownstreamFormatChanged(eventTime, mediaLoadData)

        @JvmStatic
        fun X(eventTime: b_2.a_2, deviceInfo: q1.h_2, listener: b_2) =
            listener.onDeviceInfoChanged(eventTime, deviceInfo)

        @JvmStatic
        fun p0(eventTime: b_2.a_2, error: Exception, listener: b_2) =
            listener.onAudioSinkError(eventTime, error)

        @JvmStatic
        fun c0(eventTime: b_2.a_2, playbackParameters: q1.B_2, listener: b_2) =
            listener.onPlaybackParametersChanged(eventTime, playbackParameters)

        @JvmStatic
        fun W(eventTime: b_2.a_2, tracks: q1.I_2, listener: b_2) =
            listener.onTracksChanged(eventTime, tracks)

        @JvmStatic
        fun R(eventTime: b_2.a_2, mediaMetadata: q1.u_2, listener: b_2) =
            listener.onMediaMetadataChanged(eventTime, mediaMetadata)

        @JvmStatic
        fun o0(eventTime: b_2.a_2, commands: q1.C_2.b_2, listener: b_2) =
            listener.onAvailableCommandsChanged(eventTime, commands)
    }
}
