/*
 * Fixed settings (factor 0.6, a 3000 ms window, at least 2 samples) and state for a smoothed rate;
 * lastSeen starts at Long.MIN_VALUE.
 */
package app.transfer;

public final class RateLimiter {
    public final double factor = 0.6;
    public final long windowMs = 3000;
    public final int minSamples = 2;
    public Double smoothed;
    public long lastTimestamp;
    public boolean active;
    public final kotlin.collections.ArrayDeque timer = new kotlin.collections.ArrayDeque();
    public int count;
    public long lastSeen = Long.MIN_VALUE;
}
