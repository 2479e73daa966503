package playback

/** The media player's state as the head unit reports it ([app.enginesound.PlaybackState2]). */
typealias PlaybackState = app.enginesound.PlaybackState2
