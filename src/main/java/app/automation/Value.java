package app.automation;

import app.support.HashUtils;

/**
 *
 * @param value The measured value.
 * @param timeMs The time of the observation in milliseconds.
 * @param freshnessMs How long the value stays fresh, in ms.
 */
public final class Value {
    public final double value;
    public final long timeMs;
    public final long freshnessMs;

    public Value(long timeMs, double value) {
        // This constructor takes (timeMs, value), but the three-argument one takes (value, timeMs,
        // freshnessMs). The default freshness is 30000 ms, which is 30 seconds.
        this(value, timeMs, 30000L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Value)) {
            return false;
        }
        Value other = (Value) obj;
        // Double.compare makes NaN equal to NaN, consistent with Double.hashCode.
        return Double.compare(this.value, other.value) == 0 && this.timeMs == other.timeMs && this.freshnessMs == other.freshnessMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.freshnessMs) + HashUtils.combine((Double.hashCode(this.value) * 31), this.timeMs, 31);
    }

    @Override
    public final String toString() {
        return "Deger(deger=" + this.value + ", zamanMs=" + this.timeMs + ", tazelikMs=" + this.freshnessMs + ")";
    }

    public Value(double value, long j, long j2) {
        this.value = value;
        this.timeMs = j;
        this.freshnessMs = j2;
    }
}
