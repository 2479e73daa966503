/*
 * Decides, per frame timestamp and under its own lock, whether a frame is accepted. Unpaced mode
 * accepts a frame once 60% of a frame period has passed since the last accepted one. Paced mode
 * keeps due times one period apart and accepts frames at most a tenth of a period early.
 * Timestamps that do not move forward count as stale, and frames rejected for being too soon count
 * as dropped.
 */
package app.recording;

public final class FrameRateLimiter {

    public final long minIntervalNs;

    public final boolean paced;

    public final long intervalNs;

    public long lastNs;
    public long nextDueNs;
    public volatile long droppedCount;
    public volatile long staleCount;

    public FrameRateLimiter(float fps, boolean paced, int mask) {
        // Bit 4 of the mask selects the default, unpaced mode.
        paced = (mask & 4) != 0 ? false : paced;
        this.paced = paced;
        double periodNs = 1.0E9d / fps;
        // At 30 fps the period is about 33,333,333 ns, so minIntervalNs is 20,000,000 and
        // intervalNs is 33,333,333. An fps of 0 makes both Long.MAX_VALUE, and then unpaced mode
        // accepts only the first frame.
        this.minIntervalNs = (long) (0.6d * periodNs);
        this.intervalNs = (long) periodNs;
        this.lastNs = Long.MIN_VALUE;
        this.nextDueNs = Long.MIN_VALUE;
    }

    public final boolean tryAcquire(long timeNs) {
        synchronized (this) {
            long last = this.lastNs;
            // Long.MIN_VALUE means no frame has been accepted yet, so the first call always
            // passes. After that, a timestamp equal to or before the last accepted one is stale.
            if (last == Long.MIN_VALUE || timeNs > last) {
                boolean isPaced = this.paced;
                long interval = this.intervalNs;
                if (isPaced) {
                    // At 30 fps a frame is dropped only if it arrives more than 3,333,333 ns
                    // before the due time. For example, with nextDueNs at 33.3 ms, a frame at 30.0
                    // ms is still accepted.
                    if (last != Long.MIN_VALUE && timeNs < this.nextDueNs - (interval / 10)) {
                        this.droppedCount++;
                        return false;
                    }
                    long nextDue = this.nextDueNs;
                    // The schedule moves forward by one interval from the previous due time. After
                    // a gap that leaves it in the past, it restarts at timeNs + interval instead
                    // of catching up. For example, with due 33.3 ms and a frame at 30 ms, the next
                    // due becomes 66.7 ms.
                    if (last == Long.MIN_VALUE || (nextDue = nextDue + interval) <= timeNs) {
                        nextDue = timeNs + interval;
                    }
                    this.nextDueNs = nextDue;
                } else if (last != Long.MIN_VALUE && timeNs - last < this.minIntervalNs) {
                    this.droppedCount++;
                    return false;
                }
                this.lastNs = timeNs;
                return true;
            }
            this.staleCount++;
            return false;
        }
    }
}
