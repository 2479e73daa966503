package app.torvetro.ui

import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.flow.StateFlow

/** The latest car reading, under the name the layout commands read it by. */
val ReadingCache.state: StateFlow<CarSnapshot?> get() = snapshotView
