/*
 * Bundles everything a dashboard card builder reads, including the current snapshot, driving
 * state, trips, prices, targets and energy scopes. It re-exposes these through read-only getters
 * that forward to the constructor fields.
 */
package dashboard

import app.torvetro.arac.byd.AracYetenekProfili
import app.trip.CarSnapshot
import app.trip.DrivingState
import app.trip.EnergyScope
import app.trip.Trip

data class CardSummary(
    val anlik: CarSnapshot?,
    val surus: DrivingState,
    val yolculuklar: List<*>,
    val kwhFiyati: Double?,
    val yolculukBaslangicMs: Long?,
    val onerilenOn: Double?,
    val onerilenArka: Double?,
    val simdiMs: Long,
    val paraSimgesi: String,
    val sarjHedefi: Int,
    val yakitFiyati: Double?,
    val profil: AracYetenekProfili,
    val ortalaman: Double?,
    val sarjdanBeri: EnergyScope?,
    val buAy: EnergyScope?,
)
{
    // The same fields under the names the dashboard card builder reads (LambdaAdapter kind 18).
    val current: CarSnapshot? get() = anlik
    val driver: DrivingState get() = surus
    /**
     * Each read filters yolculuklar again and drops any element that is not a Trip, so it returns
     * a new list that may be shorter than the source.
     */
    val trips: List<Trip> get() = yolculuklar.filterIsInstance<Trip>()
    val fuelPrice: Double? get() = yakitFiyati
    val average: Double? get() = ortalaman
    val profile: AracYetenekProfili get() = profil
    val tripStartMs: Long? get() = yolculukBaslangicMs
    /**
     * This is the time captured in simdiMs when the summary was built, not a live clock reading.
     */
    val nowMs: Long get() = simdiMs
    val suggestedFront: Double? get() = onerilenOn
    val suggestedRear: Double? get() = onerilenArka
    val currencySymbol: String get() = paraSimgesi
    val chargeTarget: Int get() = sarjHedefi
    val sinceCharge: EnergyScope? get() = sarjdanBeri
    val thisMonth: EnergyScope? get() = buAy
}
