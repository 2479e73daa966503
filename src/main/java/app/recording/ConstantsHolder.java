package app.recording;

/**
 * One frame's sample in MotionDetector's history: when it was taken and, per quadrant of the 80x80
 * grid, the hit count, the sum of the hit columns (0..39 within the quadrant) and a third per-quadrant
 * count that MotionDetector passes as zeros.
 */
public final class ConstantsHolder {
    public final long timeMs;
    public final int[] hits;
    public final int[] columns;
    public final int[] extra;

    public ConstantsHolder(long timeMs, int[] hits, int[] columns, int[] extra) {
        this.timeMs = timeMs;
        this.hits = hits;
        this.columns = columns;
        this.extra = extra;
    }
}
