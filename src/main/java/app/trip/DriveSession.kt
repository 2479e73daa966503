/*
 * Holds a drive's start time, distance, optional energy and battery figures and hybrid flag, with
 * its own text form.
 */
package app.trip

data class DriveSession(
    val startMs: Long,
    val km: Double,
    val kwh: Double?,
    val ratedKwh: Double?,
    val batteryPoints: Double?,
    val hybrid: Boolean
) {
    override fun toString(): String =
        "SurenSurus(baslangicMs=$startMs, km=$km, kwh=$kwh, rejenKwh=$ratedKwh, bataryaPuan=$batteryPoints, hibrit=$hybrid)"
}
