/*
 * Holds one timestamped reading of charge and drive values; apart from the time and running flag,
 * any value may be null when it is not reported.
 */
package app.trip

data class ChargeSample(val timestampMs: Long, val running: Boolean, val status: Int?, val socket: Int?, val powerKw: Double?, val stateOfCharge: Double?, val remainingKwh: Double?, val totalKm: Double?, val motorKw: Double?, val remainingMinutes: Int?) {
    override fun toString(): String =
        "SarjOrnegi(zamanMs=$timestampMs, suruste=$running, durum=$status, soket=$socket, gucKw=$powerKw, doluluk=$stateOfCharge, kalanKwh=$remainingKwh, toplamKm=$totalKm, motorKw=$motorKw, kalanDk=$remainingMinutes)"
}
