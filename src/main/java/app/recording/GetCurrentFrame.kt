package app.recording

/**
 * A rectangle of moving cells found while learning (GestureLearner): columns [x] (first) up to [y] (end, exclusive),
 * rows [top] up to [bottom] (exclusive) of the 32x32 grid. [bottom] grows while the same column run continues on the
 * next row.
 */
class GetCurrentFrame(val x: Int, val y: Int, val top: Int, var bottom: Int)
