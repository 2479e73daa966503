package app.torvetro.media

import app.enginesound.PlaybackState2

/**
 * What the music card shows: the media session state the bridge keeps (BydMediaControl.stateFlow): status
 * ("kapali", "izinYok", "hazir" ...), app, title, artist, position/duration and whether it plays.
 */
typealias NowPlaying = PlaybackState2

/** Whether the card can show the track's progress. */
object MusicProgress {
    /** Progress shows when the track's length is known (as the media card's progress row: durationMs > 0). */
    @Suppress("UNUSED_PARAMETER")
    fun isAvailable(packageName: String, position: Long, duration: Long, updateTime: Long, isPlaying: Boolean): Boolean =
        duration > 0L && position >= 0L
}
