/*
 * Fixed origin plus mutable first, last, count and total fields, which start at zero.
 */
package app.recording;

public final class TimerState {

    public final long origin;

    public long first;

    public long last;

    public int count;
    public long total;

    public TimerState(long origin) {
        this.origin = origin;
    }
}
