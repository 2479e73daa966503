/*
 * Decides under the instance lock whether a sync may start now. It refuses unless the queue is
 * non-empty and both context flags hold, and it refuses payloads of 1 MiB or more. After failures
 * it backs off using retryCount and lastSuccess, then lets important syncs through and rate-limits
 * the rest by lastAttempt. The gate only reads its fields; Long.MIN_VALUE in either time field
 * skips the check that uses it.
 */
package app.gate;

import app.recording.MathUtils;

import app.telemetry.EventFilter;

public final class ThrottleGate {
    public int retryCount;
    public long lastSuccess;
    public long lastAttempt;

    public final synchronized boolean shouldSync(long nowMs, int queueSize, boolean roomCtx, boolean preflightDo, boolean isImportant, long payloadSize, boolean oversized) {
        long minPeriodMs;
        if (queueSize > 0 && roomCtx && preflightDo) {
            if (payloadSize >= 1048576) {
                return false;
            }
            int retries = this.retryCount;
            // The delay index is retryCount − 1 clamped to 0..4. Retry 1 waits retryDelaysMs[0],
            // and retry 7 still uses retryDelaysMs[4].
            if (retries > 0 && this.lastSuccess != Long.MIN_VALUE && nowMs - this.lastSuccess < EventFilter.retryDelaysMs[MathUtils.coerceIn(retries - 1, 0, 4)]) {
                return false;
            }
            if (isImportant) {
                return true;
            }
            // Non-important syncs need 300 000 ms since the last attempt, or 60 000 ms when
            // oversized. Example: an oversized sync 30 000 ms after lastAttempt is refused.
            int periodMs = 300000;
            if (oversized) {
                periodMs = 60000;
            }
            minPeriodMs = periodMs;
            if (this.lastAttempt != Long.MIN_VALUE) {
                long elapsed = nowMs - this.lastAttempt;
                // When lastAttempt is later than nowMs, elapsed is negative and does not block the
                // sync.
                if (0 <= elapsed && elapsed < minPeriodMs) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
