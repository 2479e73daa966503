/*
 * Holds one sample taken at timeMs with seven nullable integer readings. toString prints its own
 * labels, such as "gaz" for gas, instead of the property names.
 */
package app.recording

data class QuickSample(
    @JvmField val timeMs: Long,
    val gas: Int?,
    val brake: Int?,
    val steering: Int?,
    val signal: Int?,
    val doors: Int?,
    val seatBelt: Int?,
    val headlight: Int?
) {
    override fun toString(): String =
        "HizliOrnek(zamanMs=$timeMs, gaz=$gas, fren=$brake, dir=$steering, sinyal=$signal, dortlu=$doors, kemer=$seatBelt, far=$headlight)"
}
