/*
 * Groups a region, correction settings and horizontal and vertical flags, printed with Turkish
 * labels.
 */
package app.recording

data class Transform(
    val region: Region,
    val correction: CorrectionSettings,
    val horizontal: Boolean,
    val vertical: Boolean,
) {
    override fun toString(): String =
        "Donusum(bolge=$region, duzeltme=$correction, yatay=$horizontal, dikey=$vertical)"
}
