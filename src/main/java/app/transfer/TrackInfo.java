/*
 * A named start–end span; the name comes last in the constructor.
 */
package app.transfer;

public final class TrackInfo {
    public final String name;
    public final long start;
    public final long end;

    public TrackInfo(long start, long end, String value) {
        this.name = value;
        this.start = start;
        this.end = end;
    }
}
