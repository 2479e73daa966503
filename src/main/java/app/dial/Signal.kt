/*
 * Describes a signal by the sag flag, position, length, colour, dimness and an optional label,
 * each with its own Appearance.
 */
package app.dial

data class Signal(
    val sag: Boolean,
    val left: Float,
    val top: Float,
    val length: Float,
    val color: Color2,
    val dimness: Float,
    val label: String?,
    val style: Appearance
) : DataSource2() {
    override val snapshot: Appearance get() = style

    /**
     * A missing label prints as null.
     */
    override fun toString(): String =
        "Sinyal(sag=$sag, x=$left, y=$top, boy=$length, renk=$color, sonuk=$dimness, d=$label, g=$style)"
}
