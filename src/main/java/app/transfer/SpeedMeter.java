/*
 * Estimates a smoothed transfer speed from running byte totals and derives two rates from it.
 */
package app.transfer;

import app.recording.MathUtils;

public final class SpeedMeter {
    public Double smoothedSpeed;
    public long averageRate;
    public long currentRate;
    public long lastSampleTime = -1L;
    public long lastTotalBytes;

    /**
     * The first call only records a baseline. Calls less than 200 ms after the last sample are
     * ignored and leave the baseline in place. When no bytes arrived and startBytes is 0, the
     * baseline moves but the speed does not. Example: 100000 bytes in 500 ms gives 200000 B/s; if
     * this is the first speed, 250 ms' worth, 50000, goes to MathUtils.clamp with 65536 and
     * 262144.
     */
    public final void update(long currentTime, long totalBytes, long startBytes) {
        long currentBytes = MathUtils.max(totalBytes - startBytes, 0L);
        if (lastSampleTime < 0) {
            lastSampleTime = currentTime;
            lastTotalBytes = currentBytes;
            return;
        }

        long elapsedTime = currentTime - lastSampleTime;
        if (elapsedTime < 200L) {
            return;
        }

        long byteDelta = currentBytes - lastTotalBytes;
        this.lastSampleTime = currentTime;
        this.lastTotalBytes = currentBytes;
        if (byteDelta <= 0 && startBytes == 0L) {
            return;
        }

        // Bytes per second, blended as 70 % of the previous smoothed value and 30 % of the new
        // one.
        double currentSpeed = (byteDelta * 1000.0) / elapsedTime;
        if (smoothedSpeed != null) {
            double prevSpeed = smoothedSpeed.doubleValue();
            currentSpeed = (prevSpeed * 0.7) + (currentSpeed * 0.3);
        }

        this.smoothedSpeed = currentSpeed;

        long clampedSpeed = MathUtils.clamp((long) (currentSpeed * 250L / 1000), 65536L, 262144L);
        this.currentRate = clampedSpeed;
        this.averageRate = clampedSpeed / 4;
    }
}
