package media

/** The media session state (code "kapali", "izinYok", "oturumYok", "hazir", and the playing track). */
typealias MediaStatus = app.enginesound.PlaybackState2
