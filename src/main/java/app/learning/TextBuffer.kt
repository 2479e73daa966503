package app.learning

/**
 * The running state of one area-learning run (GestureLearner): the last 80x80 luma frame, how many
 * frames were compared and, per cell of the 32x32 grid, in how many of them it moved. A pixel counts
 * as changed when its luma moves by more than [threshold] (plain stand-in value: nothing in the tree
 * gives the detector's own).
 */
class TextBuffer(val threshold: Int = 24) {
    var previousFrame: ByteArray? = null
    var frameCount: Int = 0
    val hitCounts: IntArray = IntArray(32 * 32)
}
