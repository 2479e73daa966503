/*
 * An immutable span with baslangicMs, bitisMs and a label; OrderingComparator type 0 sorts spans
 * by bitisMs.
 */
package app.sync;

public final class TimeRange {
    public final long baslangicMs;
    public final long bitisMs;
    public final String etiket;

    public TimeRange(long l, long l2, String string) {
        etiket = string;
        baslangicMs = l;
        bitisMs = l2;
    }
}
