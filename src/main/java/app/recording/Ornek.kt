/*
 * Holds one record: a Long time value and five nullable readings.
 */
package app.recording

data class Ornek(
    val zamanMs: Long,
    val hiz: Double?,
    val soc: Double?,
    val vites: Int?,
    val enlem: Double?,
    val boylam: Double?
)
