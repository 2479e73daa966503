package app.recording;

/**
 * One frame's sample in the motion history of MotionDetector and FrameProcessor: when it was taken
 * and, per quadrant of the 80x80 grid, the number of changed pixels, the sum of their columns
 * within the quadrant (0..39) and the number of changed pixels brighter than 200 (MotionDetector
 * passes zeros for the last).
 */
public final class ConstantsHolder {
    public final long timeMs;
    public final int[] hits;
    public final int[] columnSums;
    public final int[] bright;

    public ConstantsHolder(long timeMs, int[] hits, int[] columnSums, int[] bright) {
        this.timeMs = timeMs;
        this.hits = hits;
        this.columnSums = columnSums;
        this.bright = bright;
    }

    /** The sample's time under the name FrameProcessor reads. */
    public final long getTimestamp() {
        return timeMs;
    }

    /** The per-quadrant changed-pixel counts under the name FrameProcessor reads. */
    public final int[] getCounts() {
        return hits;
    }

    /** The per-quadrant column sums under the name FrameProcessor reads. */
    public final int[] getSums() {
        return columnSums;
    }
}
