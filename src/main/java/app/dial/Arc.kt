/*
 * Describes an arc part by position, radius, start and sweep angles and a sliced flag.
 */
package app.dial

data class Arc(
    val x: Float,
    val y: Float,
    val radius: Float,
    val start: Float,
    val sweep: Float,
    val sliced: Boolean,
    val style: Appearance
) : DataSource2() {
    /**
     * Returns the stored style unchanged, so nothing is computed on read.
     */
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Yay(x=$x, y=$y, r=$radius, bas=$start, aci=$sweep, dilim=$sliced, g=$style)"
}
