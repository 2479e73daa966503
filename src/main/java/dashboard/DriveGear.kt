package dashboard

import app.trip.CarSnapshot

/**
 * The drive state a reading shows, as the vehicle page words it: on the road while moving, charging while a charge is
 * on, parked otherwise (also while no reading has come). The home tiles' effects (ModeFlagsEffect, CardLauncherEffect)
 * take it too.
 */
enum class DriveGear {
    PARK,
    SURUS,
    SARJ;

    companion object {
        fun fromSnapshot(snapshot: CarSnapshot?): DriveGear = when {
            snapshot == null -> PARK
            snapshot.isDriving() -> SURUS
            snapshot.isCharging() -> SARJ
            else -> PARK
        }
    }
}
