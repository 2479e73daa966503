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

    // The moov offset and size under the names the catalog's metadata reads (startMs, endMs).
    public final long getStartMs() {
        return this.start;
    }

    public final long getEndMs() {
        return this.end;
    }
}
