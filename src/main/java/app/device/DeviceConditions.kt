package app.device

import android.content.Context
import app.trip.ReadingCache

/** Conditions of the car the recording rules ask about. */
object DeviceConditions {
    /** The car stands still: the latest reading does not show it moving (no reading counts as standing). */
    fun isStationary(context: Context): Boolean = ReadingCache.snapshot.value?.isMoving() != true
}
