/*
 * Holds one sensor reading: an optional value, its source and a raw integer.
 */
package app.automation

data class SensorResult(
    val value: Double?,
    val source: SensorSource,
    val raw: Int,
) {
    override fun toString(): String = "Sonuc(deger=$value, kaynak=$source, ham=$raw)"
}
