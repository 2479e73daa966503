/*
 * Computes each dashboard value once, at construction, from one vehicle snapshot, the driving
 * state and one timestamp, so every component sees readings from the same moment. A null vehicle
 * leaves nullable readings null and the rest at 0, 0.0 or a dash label.
 */
package app.dashboard2

import app.consumption.ui.BydScreens
import app.i18n.AppLanguages
import app.trip.CarSnapshot
import app.trip.ChargeReading
import app.trip.DrivingState
import app.torvetro.ui2.DashboardComponents
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared live-data snapshot for the overview components. [currentSpeed] is only
 * read when [speedAvailable] is true and is 0 otherwise.
 */
class DashboardState(
    val vehicle: CarSnapshot?,
    surus: DrivingState,
    val nowMillis: Long,
) {
    val rawData = surus
    /**
     * Availability needs a non-null vehicle and a speed reading that is settled at nowMillis; even
     * when available, a missing value still gives 0.0.
     */
    val speedAvailable: Boolean =
        vehicle?.isSettled(nowMillis, "speed.getCurrentSpeed") == true
    val currentSpeed: Double =
        if (speedAvailable && vehicle != null) vehicle.readValue("speed.getCurrentSpeed") ?: 0.0 else 0.0

    init {
        vehicle?.highestBatteryTemp()
    }

    val batteryVoltage: Double? = vehicle?.readValue("ota.getBatteryPowerVoltage")

    /**
     * A null state shows "–", DISCHARGING and AC both show "D", and any other state shows its own
     * label.
     */
    val gearLabel: String = vehicle?.chargerState().let { gear ->
        when {
            gear == null -> "–"
            gear == ChargeReading.DISCHARGING || gear == ChargeReading.AC -> "D"
            else -> gear.label
        }
    }

    val ready: Boolean = vehicle != null && vehicle.isMoving()
    val socPercent: Double? = vehicle?.readValue("statistic.getElecPercentageValue")
    val socLabel: String = DashboardComponents.formatBatteryPercent(vehicle)
    val estimatedRangeKm: Double? = vehicle?.totalRange()
    val mpgValue: Double = vehicle?.readValue("speed.getAccelerateDeepness") ?: 0.0
    val accelPercent: Int = vehicle?.brakePedalState() ?: 0
    val trip = surus.power
    val trip2: Double = trip?.kw ?: 0.0
    val daySummaries = rawData.daySummaries
    val sessionSummaries = rawData.accelerations
    val timeText: String = BydScreens.formatDateTime(nowMillis)
    /**
     * Time and date come from the same nowMillis, and the date uses the current app language's
     * locale.
     */
    val dateLabel: String = SimpleDateFormat("d MMMM EEEE", AppLanguages.current.locale).format(Date(nowMillis))
}
