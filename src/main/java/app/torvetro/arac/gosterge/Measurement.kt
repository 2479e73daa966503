/*
 * Holds a DetectionState, an optional LaneSegment, score, flatness and edge pixel count. softScore
 * and motion default to 0, and road defaults to EdgeSharpness.YOK.
 */
package app.torvetro.arac.gosterge

data class Measurement(
    val state: DetectionState,
    val lane: LaneSegment?,
    val score: Float,
    val flatness: Float,
    val edgePx: Int,
    val softScore: Float = 0.0f,
    val road: EdgeSharpness = EdgeSharpness.YOK,
    val motion: Float = 0.0f,
) {

    override fun toString(): String {
        return "Olcum(durum=${state}, serit=${lane}, puan=${score}, duzluk=${flatness}, kenarPx=${edgePx}, yumusakPuan=${softScore}, yol=${road}, hareket=${motion})"
    }

}
