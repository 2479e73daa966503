package dashboard

import app.torvetro.arac.byd.AracYetenekProfili
import app.trip.CarSnapshot
import app.trip.DrivingState
import app.trip.EnergyScope

/**
 * Holds the inputs a card may draw from. Nullable fields can be absent, and each card must handle
 * that.
 */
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
