/*
 * A Step that holds a duration in milliseconds.
 */
package app.transfer;

public final class Delay extends Step {
    public final long durationMs;

    public Delay(long durationMs) {
        this.durationMs = durationMs;
    }
}
