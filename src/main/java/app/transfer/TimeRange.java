package app.transfer;

public final class TimeRange {
    public final long start;
    public final long end;
    public final boolean inclusive;

    /**
     * The flag records whether end is inclusive; nothing here checks that start does not exceed
     * end.
     */
    public TimeRange(long start, long end, boolean z) {
        this.start = start;
        this.end = end;
        this.inclusive = z;
    }
}
