/*
 * The no-argument constructor sets 250 ms and -1. The String constructor leaves both longs at 0
 * and uses the string as the lock.
 */
package app.dashboard;

public final class ThrottleState {
    public long intervalMs;
    public final Object lock;
    public long lastEmitMs;

    public ThrottleState() {
        super();
        this.intervalMs = 250L;
        this.lock = new kotlin.collections.ArrayDeque();
        this.lastEmitMs = -1L;
    }

    public ThrottleState(final String lock) {
        super();
        this.lock = lock;
    }
}
