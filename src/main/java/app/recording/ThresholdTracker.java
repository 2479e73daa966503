package app.recording;

/** En büyük değeri izler; işaretli ve eşiği aşan her değerde bekleme süresini yeniden başlatır. */
public final class ThresholdTracker {
    public volatile long peak;
    public volatile int triggerCount;
    public final long threshold = 66;
    public final long holdMs = 10000;
    public long nextDeadline;

    public final synchronized void update(long elapsed, long startTime, boolean isShot) {
        // peak follows every value, whether it is a shot or not.
        if (elapsed > this.peak) {
            this.peak = elapsed;
        }
        if (isShot) {
            long limit = this.threshold;
            // The comparison is strict: 66 never triggers, while 67 with startTime 5000 sets
            // nextDeadline to 15000.
            if (elapsed > limit) {
                this.nextDeadline = startTime + this.holdMs;
                this.triggerCount++;
            }
        }
    }
}
