package components

import app.input.localize
import app.torvetro.arac.byd.AracYetenekProfili
import vehicle.VehicleSnapshot

/**
 * The range shown by the battery gauge: the car's own range when it reports one ([fromVehicle]), else none; the
 * driving-based estimate is shown when the car gives no range or the model runs on fuel too.
 */
data class RangeInfo(
    val rangeKm: Double?,
    val fromVehicle: Boolean,
    val showEstimate: Boolean,
    val electricKm: Double?,
    val fuelKm: Double?,
) {
    /** The electric and fuel parts of the car's total range. */
    fun detailText(): String = when {
        electricKm != null && fuelKm != null ->
            localize("hb.menzilDetay", "ev" to app.consumption.ui.BydScreens.formatDistance(0, electricKm),
                "yakit" to app.consumption.ui.BydScreens.formatDistance(0, fuelKm))
        else -> localize("hb.aracMenzili")
    }

    /** A note under the range: the car's range is its own estimate when only electric. */
    fun noteText(): String = if (fuelKm != null) "" else localize("hb.aracTahmini")
}

/** The range of [snapshot] for the car of [profile]. */
fun rangeInfo(snapshot: VehicleSnapshot?, profile: AracYetenekProfili): RangeInfo {
    val electric = snapshot?.electricRange()
    val fuel = snapshot?.fuelRange()
    val total = snapshot?.totalRange()
    val fromVehicle = total != null && total > 0.0
    return RangeInfo(
        rangeKm = total ?: electric,
        fromVehicle = fromVehicle,
        showEstimate = !fromVehicle || (fuel == null && profile.bataryaKwh != null),
        electricKm = electric,
        fuelKm = fuel,
    )
}
