package z1

import android.util.SparseArray
import androidx.media3.common.FlagSet

/**
 * Stand-in: media3's AnalyticsListener under its shrunk name (media3 exoplayer is an Android-only AAR that no
 * registry serves as a jar). Only the callbacks that the collector's posted events (StatsCallback kinds 1-7)
 * hand on to; like the library's, each does nothing unless a listener overrides it.
 */
interface b_2 {
    /** AnalyticsListener.EventTime: when and where in the playback an event happened (nothing in the app reads it). */
    class a_2

    /** AnalyticsListener.Events: the flags of one listener iteration with the latest event time of each flag. */
    class Events(@JvmField val flags: FlagSet, @JvmField val eventTimes: SparseArray<a_2>)

    fun onEvents(player: q1.C_2, events: Events) {}

    fun onDownstreamFormatChanged(eventTime: a_2, mediaLoadData: E1.w_2) {}

    fun onDeviceInfoChanged(eventTime: a_2, deviceInfo: q1.h_2) {}

    fun onAudioSinkError(eventTime: a_2, audioSinkError: Exception) {}

    fun onPlaybackParametersChanged(eventTime: a_2, playbackParameters: q1.B_2) {}

    fun onTracksChanged(eventTime: a_2, tracks: q1.I_2) {}

    fun onMediaMetadataChanged(eventTime: a_2, mediaMetadata: q1.u_2) {}

    fun onAvailableCommandsChanged(eventTime: a_2, availableCommands: q1.C_2.b_2) {}
}
