/*
 * Holds an absolute System.nanoTime deadline and reports the time left, clamped at zero.
 */
package app.torvetro.ui;

public final class Deadline {
    public final long deadlineNanos;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public long remainingNanos() {
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
