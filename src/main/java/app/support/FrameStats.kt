package app.support

/** One measuring window's frame counter deltas (the freeze monitor's [WindowStats]), under the name the slow-frame share reads them by. */
typealias FrameStats = WindowStats
