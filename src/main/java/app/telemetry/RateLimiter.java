/*
 * Refillable allowance that starts full at maxValue and grows with elapsed time. Long.MIN_VALUE in
 * lastTimestamp means that no time has been seen yet.
 */
package app.telemetry;

public final class RateLimiter {
    public final int maxValue;
    public final int rate;
    public double current;
    public long lastTimestamp;

    public RateLimiter(int maxValue, int rate) {
        this.maxValue = maxValue;
        this.rate = rate;
        this.current = maxValue;
        this.lastTimestamp = Long.MIN_VALUE;
    }

    public final void advanceTo(long timestamp) {
        long last = this.lastTimestamp;
        if (last != Long.MIN_VALUE && timestamp > last) {
            double max = this.maxValue;
            double current = this.current;
            // Refill by `rate` units per hour of elapsed time, capped at maxValue
            this.current = Math.min(max, (timestamp - last) * this.rate / 3600000.0d + current);
        }
        long latest = this.lastTimestamp;
        // Earlier or equal timestamps neither refill nor move lastTimestamp back.
        if (latest == Long.MIN_VALUE || timestamp > latest) {
            this.lastTimestamp = timestamp;
        }
    }
}
