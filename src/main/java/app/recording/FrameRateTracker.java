/*
 * Must be reset before it collects anything, since a new tracker starts inactive. finish then
 * yields one FrameStats and deactivates it until the next reset.
 */
package app.recording;

/** Kare zaman damgalarını (ns) biriktirir; kare sayısını, en büyük aralığı ve 100 ms'yi aşan aralıkları sayar. */
public final class FrameRateTracker {
    public long maxGap;
    public int longGapCount;
    public boolean active;
    /**
     * Long.MIN_VALUE marks that no timestamp has been seen yet.
     */
    public long firstTime = Long.MIN_VALUE;
    public long lastTime = Long.MIN_VALUE;
    public int count;

    public final void reset() {
        this.active = true;
        this.firstTime = Long.MIN_VALUE;
        this.lastTime = Long.MIN_VALUE;
        this.count = 0;
        this.maxGap = 0L;
        this.longGapCount = 0;
    }

    public final FrameStats finish(int direction) {
        // A second finish without a reset returns null, because the first call cleared active.
        if (!this.active) {
            return null;
        }
        // The tracker is deactivated before the checks, so it stops even when too few frames
        // produce a null result.
        this.active = false;
        int frames = this.count;
        if (frames >= 2) {
            long last = this.lastTime;
            long first = this.firstTime;
            if (last > first) {
                long span = last - first;
                // For example, 31 frames over a span of 1,000,000,000 ns give a duration of 1000
                // ms and an fps of 30 × 1e9 / 1e9 = 30. Nanosecond values are divided by 1,000,000
                // to get ms.
                return new FrameStats(direction, frames, span / 1000000, ((frames - 1) * 1.0E9f) / ((float) span), this.maxGap / 1000000, this.longGapCount);
            }
        }
        return null;
    }

    public final void addSample(long ts) {
        if (!this.active) {
            return;
        }
        long last = this.lastTime;
        if (last != Long.MIN_VALUE) {
            long nanos = ts - last;
            // Repeated or earlier timestamps are dropped without counting a frame, so lastTime
            // only moves forward.
            if (nanos <= 0) {
                return;
            }
            if (nanos > this.maxGap) {
                this.maxGap = nanos;
            }
            // Only gaps over 100,000,000 ns (100 ms) count as long. A gap of exactly 100 ms does
            // not.
            if (nanos > 100000000) {
                this.longGapCount++;
            }
        } else {
            // The first sample only sets the start and is not measured as a gap.
            this.firstTime = ts;
        }
        this.lastTime = ts;
        this.count++;
    }
}
