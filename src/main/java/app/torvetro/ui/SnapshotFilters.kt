package app.torvetro.ui

import app.torvetro.ui2.VehicleUiHelpers
import app.trip.CarSnapshot

/** The snapshot's readings still inside their group windows at [now] ([VehicleUiHelpers.filterByTimestamp]). */
fun CarSnapshot?.filterByTimestamp(now: Long): CarSnapshot? = VehicleUiHelpers.filterByTimestamp(this, now)
