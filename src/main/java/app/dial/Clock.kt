/*
 * Holds the face position and radius, one colour per hand and a single thickness shared by all
 * hands.
 */
package app.dial

/** Analogue clock face with hour, minute and optional second hands. */
data class Clock(
    val left: Float,
    val top: Float,
    val radius: Float,
    val hourHand: Color2,
    val minuteHand: Color2,
    val secondHand: Color2?,
    val thickness: Float,
    val style: Appearance
) : DataSource2() {
    /**
     * The snapshot is the stored style, passed through without any change.
     */
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Saat(x=$left, y=$top, r=$radius, akrep=$hourHand, yelkovan=$minuteHand, saniye=$secondHand" +
            ", kalinlik=$thickness, g=$style)"
}
