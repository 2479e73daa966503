package app.support

import android.content.Context

/** Car wake events ("aracAcildi" ...) as the state collectors report them. */
object VehicleEvents {
    /** Hands the wake event [reason] to [LaunchTracker.track] (car start time, home screen opening). */
    fun trigger(context: Context, reason: String) = LaunchTracker.track(context, reason)
}
