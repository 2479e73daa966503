package app.automation;

/**
 * A timestamped value that may be missing.
 */
public final class Sample2 {
    /** The time of the sample. */
    public final long timeMs;
    /** The value of the sample, or null. */
    public final Double value;

    /**
     * As in Reading, the time comes first. A null value marks a missing sample.
     */
    public Sample2(long timeMs, Double value) {
        this.value = value;
        this.timeMs = timeMs;
    }
}
