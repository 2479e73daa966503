/*
 * Holds one in-progress trip as a single immutable snapshot: the first and latest readings of
 * odometer, fill level, energy and counters, together with the totals, peaks, timings and event
 * counts gathered between them. TripRepository.persistStopState writes every field to JSON under a
 * short key, and readStopState rebuilds the snapshot from those keys. A new field therefore needs
 * a matching put and read there.
 */
package app.trip

/**
 * Being a data class, two snapshots are equal only when every field matches, including the nested
 * fuel counter.
 */
data class StopState(
    val startMs: Long,
    val lastSampleMs: Long,
    val lastSpeed: Double?,
    val startKm: Double?,
    val lastKm: Double?,
    val startFill: Double?,
    val lastFill: Double?,
    val speedKm: Double,
    val speedRead: Boolean,
    val maxSpeed: Double,
    val maxPowerKw: Double?,
    val zeroToHundredSec: Double?,
    val fortyToEightySec: Double?,
    val stopStartMs: Long?,
    val hardAccel: Int,
    val hardBrake: Int,
    val accelState: Int,
    val regenKwh: Double,
    val regenMeasured: Boolean,
    val startKwh: Double?,
    val endKwh: Double?,
    val startCounter01: Double?,
    val endCounter01: Double?,
    val counter01SpeedKm: Double,
    val motorKwh: Double,
    val motorMeasured: Boolean,
    val lastPowerKw: Double?,
    val startHevKm: Double?,
    val endHevKm: Double?,
    val departureMs: Long?,
    val closureMs: Long?,
    val lastPowerReadMs: Long?,
    val fuel: FuelCounter
) {
    // Departure time when known, otherwise the time tracking started
    val effectiveStartMs: Long
        get() = departureMs ?: startMs

    /**
     * Prints the class as "AraDurum" and uses Turkish labels that do not always match the JSON
     * keys, so log lines will not show the Kotlin names.
     */
    override fun toString(): String =
        "AraDurum(baslangicMs=$startMs, sonOrnekMs=$lastSampleMs, sonHiz=$lastSpeed, ilkKm=$startKm, sonKm=$lastKm" +
            ", ilkDoluluk=$startFill, sonDoluluk=$lastFill, hizdanKm=$speedKm, hizOkunduMu=$speedRead" +
            ", enYuksekHiz=$maxSpeed, enYuksekGucKw=$maxPowerKw, sifirYuzSn=$zeroToHundredSec, kirkSeksenSn=$fortyToEightySec" +
            ", durusBaslangicMs=$stopStartMs, sertHizlanma=$hardAccel, sertFren=$hardBrake, ivmeDurumu=$accelState" +
            ", rejenKwh=$regenKwh, rejenOlculduMu=$regenMeasured, ilkKwh=$startKwh, sonKwh=$endKwh, ilkSayac01=$startCounter01" +
            ", sonSayac01=$endCounter01, sayac01HizKm=$counter01SpeedKm, motorKwh=$motorKwh, motorOlculduMu=$motorMeasured" +
            ", sonGucKw=$lastPowerKw, ilkHevKm=$startHevKm, sonHevKm=$endHevKm, kalkisMs=$departureMs, kapanisMs=$closureMs" +
            ", sonGucOkumaMs=$lastPowerReadMs, yakit=$fuel)"
}
