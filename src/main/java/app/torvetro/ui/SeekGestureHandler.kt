package app.torvetro.ui

/* The seek-bar drag handler under the name ProgressCollector uses. */
typealias SeekGestureHandler = PlaybackSeeker
