/*
 * Holds a Side and a Float ratio, printed under the name Serit.
 */
package app.torvetro.arac.gosterge

data class LaneSegment(
    val side: Side,
    val ratio: Float,
) {

    override fun toString(): String {
        return "Serit(taraf=${side}, oran=${ratio})"
    }

}
