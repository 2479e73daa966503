package app.zenrotia

import androidx.compose.runtime.MutableState
import app.trip.CarSnapshot
import app.trip.DigitalTwin

/**
 * What imageLoadJob's three states hold for CameraStateActions(10): the first a reader of the fresh
 * snapshot (() -> CarSnapshot?), the second the snapshot a fresh reading is compared with, the third the
 * snapshot used when the reading is that same one. One state type serves all three, as in the Java reader.
 */
typealias MeasurementSource = Any

/** [cacheExpiry] for a value read through the untyped snapshot reader (a CarSnapshot or null). */
internal suspend fun cacheExpiry(snapshot: Any?, output: MutableState<DigitalTwin>) = cacheExpiry(snapshot as CarSnapshot?, output)
