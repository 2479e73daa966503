/*
 * Mutable start and end pair in milliseconds, both zero until assigned.
 */
package app.recording;

public final class TimeRange2 {

    public long startMs;
    public long endMs;
}
