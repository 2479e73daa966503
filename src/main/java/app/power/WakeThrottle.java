package app.power;

/** Park wake attempts are bounded by elapsed time and recent failures. */
public final class WakeThrottle {
    private static final long NETWORK_WINDOW_MS = 15_000L;
    private static final long NORMAL_WINDOW_MS = 4_000L;
    private static final long INITIAL_BACKOFF_MS = 10_000L;
    private static final long MAX_BACKOFF_MS = 160_000L;
    private static final int MAX_WINDOW_ATTEMPTS = 6;

    public boolean suspended;
    public boolean active;
    public int failures;
    public int attemptsInWindow;

    public long nextAllowed;

    public final synchronized void suspend() {
        suspended = true;
        active = false;
        failures = 0;
    }

    public final synchronized void activate(long nowMs) {
        suspended = false;
        active = true;
        startTime = nowMs;
    }
    public long startTime;

    public long lastRetryWindow;

    /**
     * @param nowMs                  elapsed realtime.
     * @param confirmedDisplayActive the screen is already known to be interactive.
     * @return 1 when no wake call should be made, 2 when a new attempt can be
     * spent, and 3 when confirmedDisplayActive is set.
     */
    public final synchronized int checkAllowed(
            final long nowMs, final boolean confirmedDisplayActive) {
        // Checked first, so 3 is returned even while suspended.
        if (confirmedDisplayActive) {
            return 3;
        }
        // nextAllowed holds the last attempt time.
        if (suspended || nowMs < 0L || nowMs < startTime
                || nextAllowed >= 0L && nowMs < nextAllowed) {
            return 1;
        }

        final long displayWindow = active ? NETWORK_WINDOW_MS : NORMAL_WINDOW_MS;
        // After activate(), nothing is allowed for 15 s, or 4 s while not active.
        if (nowMs - startTime < displayWindow) {
            return 1;
        }

        // The count resets every 10 minutes, allowing at most 6 attempts per window.
        if (lastRetryWindow < 0L
                || nowMs - lastRetryWindow
                >= 10L * 60_000L) {
            lastRetryWindow = nowMs;
            attemptsInWindow = 0;
        }

        // 10 s doubling per failure: failures 0–1 give 10 s, 2 give 20 s, 5 or more give 160 s.
        // Only suspend() resets failures.
        final long backoff = Math.min(
                MAX_BACKOFF_MS, INITIAL_BACKOFF_MS << Math.min(Math.max(failures - 1, 0), 4));
        if (nextAllowed >= 0L && nowMs - nextAllowed < backoff
                || attemptsInWindow >= MAX_WINDOW_ATTEMPTS) {
            return 1;
        }

        attemptsInWindow++;
        failures++;
        // Remember the time of this attempt for the backoff.
        nextAllowed = nowMs;
        return 2;
    }
}
