/*
 * An offset and length paired with a TimeRange.
 */
package app.transfer;

public final class Lease {
    public final long offset;
    public final long length;
    public final TimeRange range;

    public Lease(long j, long j2, TimeRange timeRange) {
        this.offset = j;
        this.length = j2;
        this.range = timeRange;
    }
}
