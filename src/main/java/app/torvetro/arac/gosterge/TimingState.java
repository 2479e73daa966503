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

    /** The stillness watch (ProjectionManager2) reads these fields under its own names. */
    public long getStillSince() { return lastCheckTime; }
    public void setStillSince(long value) { lastCheckTime = value; }
    public boolean isStill() { return active; }
    public void setStill(boolean value) { active = value; }
    public int getSpeed() { return retryCount; }
    public void setSpeed(int value) { retryCount = value; }
    public boolean getReported() { return pending; }
    public void setReported(boolean value) { pending = value; }
}
