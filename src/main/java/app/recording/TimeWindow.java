/*
 * Immutable start and end pair of long values, stored exactly as given.
 */
package app.recording;

public final class TimeWindow {

    public final long start;

    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
