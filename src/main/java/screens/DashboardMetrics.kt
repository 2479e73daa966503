package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import app.trip.TripRepository
import vehicle.VehicleSnapshot

/** True in a window at least 1600 dp wide (the wide head-unit layout). */
@Composable
fun isWideLayout(): Boolean = LocalWindowInfo.current.containerSize.width / LocalDensity.current.density >= 1600f

/**
 * Average consumption in kWh per 100 km over the logged trips with a known energy (spent energy over distance),
 * null when no trip gives one.
 */
@Composable
fun rememberAverageConsumption(): Double? {
    val trips = TripRepository.tripsLiveData.collectAsState().value
    return remember(trips) {
        var km = 0.0
        var kwh = 0.0
        for (t in trips) {
            val e = t.harcananKwh ?: continue
            if (t.mesafeKm > 0.0 && e > 0.0) {
                km += t.mesafeKm
                kwh += e
            }
        }
        if (km >= 1.0) kwh / km * 100.0 else null
    }
}

/** The battery energy left in kWh, as the car reports it. */
fun usableEnergy(snapshot: VehicleSnapshot?): Double? = snapshot?.remainingEnergy()
