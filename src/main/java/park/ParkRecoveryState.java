package park;

/**
 * GostergeMain's view of the app session while no client is connected: whether one is starting or
 * connected, since when, and when the next recovery call may run. Guarded by its own monitor.
 */
public final class ParkRecoveryState {
    /** A fresh helper waits this long for the app's first connection before asking for recovery. */
    private static final long START_GRACE_MS = 15_000L;
    private static final long MIN_WAIT_MS = 4_000L;
    private static final long MAX_WAIT_MS = 60_000L;

    public boolean starting;
    public boolean connected;
    public long sinceMs;
    public long lastAttemptMs;
    public long nextAttemptMs;
    public int failures;

    /**
     * 3 stops listening (the app asked the helper to leave), 1 keeps waiting, 2 runs a recovery
     * call now; each call doubles the wait before the next one, up to a minute.
     */
    public synchronized int step(long nowMs, boolean left) {
        if (left) return 3;
        if (connected) return 1;
        if (starting && nowMs - sinceMs < START_GRACE_MS) return 1;
        if (nextAttemptMs >= 0L && nowMs < nextAttemptMs) return 1;
        lastAttemptMs = nowMs;
        long wait = Math.min(MAX_WAIT_MS, MIN_WAIT_MS << Math.min(failures, 4));
        failures++;
        nextAttemptMs = nowMs + wait;
        return 2;
    }
}
