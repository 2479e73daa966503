/*
 * Holds a start and end time in milliseconds and a float progress; the constructor does no range
 * or ordering checks.
 */
package app.dashboard;

public final class TimeSpan {
    public final long startMillis;
    public final long endMillis;
    public final float progress;

    public TimeSpan(long startMillis, long endMillis, float progress) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.progress = progress;
    }
}
