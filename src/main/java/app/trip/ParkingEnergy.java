package app.trip;

/** Park süresince harcanan enerji: başlangıç ve bitiş (ms) ile enerji (kWh). */
public final class ParkingEnergy {
    public final long startMs;
    public final long endMs;
    public final double kwh;
    /**
     * Constructor order is kwh, startMs, endMs, which differs from the field order. No ordering
     * between start and end is checked.
     */
    /** Start and end under the parking card's names. */
    public final long getStart() {
        return startMs;
    }

    public final long getEnd() {
        return endMs;
    }

    /** The parking card's session: the recorded parking itself (start, end, kWh). */
    public final ParkingEnergy getSession() {
        return this;
    }

    /** The drain scaled to a day (kWh per 24 h of the parking); null when the duration is not positive. */
    public final Double getDailyKwh() {
        long duration = endMs - startMs;
        return duration > 0L ? kwh * 86_400_000.0 / duration : null;
    }

    public ParkingEnergy(double kwh, long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.kwh = kwh;
    }
    @Override
    public String toString() {
        return "ParkEnerjisi(baslangicMs=" + startMs
                + ", bitisMs=" + endMs + ", kwh=" + kwh + ')';
    }
    @Override
    public int hashCode() {
        // Covers kwh, startMs and endMs, the same three fields equals checks.
        return Double.hashCode(this.kwh)
                + (Long.hashCode(this.startMs) * 31
                        + Long.hashCode(this.endMs)) * 31;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParkingEnergy)) return false;
        ParkingEnergy that = (ParkingEnergy) other;
        if (this.startMs != that.startMs) return false;
        if (this.endMs != that.endMs) return false;
        // Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Double.compare(this.kwh, that.kwh) == 0;
    }
}
