/*
 * Immutable value for a duration in milliseconds and whether it is estimated. It has field-wise
 * equality and a hash built as durationHash * 31 plus the flag hash.
 */
package app.trip;

/** Şarj sınırı: zaman (ms) ve bunun tahmini olup olmadığı. */
public final class ChargeThreshold {
    public final long durationMs;
    public final boolean estimated;
    public ChargeThreshold(long durationMs, boolean estimated) {
        this.durationMs = durationMs;
        this.estimated = estimated;
    }
    @Override
    public int hashCode() {
        return Boolean.hashCode(this.estimated)
                + (Long.hashCode(this.durationMs) * 31);
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeThreshold)) return false;
        ChargeThreshold that = (ChargeThreshold) other;
        // Both fields must match exactly, with no tolerance on the duration.
        if (this.durationMs != that.durationMs) return false;
        return this.estimated == that.estimated;
    }
    @Override
    public String toString() {
        return new StringBuilder("SarjSiniri(ms=").append(durationMs)
                .append(", tahmini=").append(estimated).append(")").toString();
    }
}
