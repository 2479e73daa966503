package app.torvetro.arac.gosterge;

/**
 * Holds timestamps, flags and a counter for timing state.
 */
public final class TimingState {
    /**
     * Plain fields with no locking; sharing across threads needs outside synchronization.
     */
    public boolean active;
    public boolean pending;
    public int retryCount;
    public long lastUpdateTime;
    public long lastCheckTime;
}
