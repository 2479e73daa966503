/*
 * Value type for a measured double and the millisecond time at which it was observed, compared by
 * both fields.
 */
package app.automation;

import app.climate.ui.ComposeHelpers;

/**
 * A reading: the measured value and when it was observed.
 */
public final class Reading {

    public final double value;

    public final long timeMs;

    /**
     * Arguments come time first, then value, the reverse of the field order. new Reading(1000L,
     * 2.5) is a value of 2.5 observed at 1000 ms.
     */
    public Reading(long timeMs, double value) {
        this.value = value;
        this.timeMs = timeMs;
    }

    /** The time at which the value was observed. */
    public final long getTimeMs() {
        return this.timeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reading)) {
            return false;
        }
        Reading reading = (Reading) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.value, reading.value) == 0 && this.timeMs == reading.timeMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeMs) + (Double.hashCode(this.value) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Okuma(deger=");
        sb.append(this.value);
        sb.append(", zamanMs=");
        return ComposeHelpers.appendLongAndString(this.timeMs, ")", sb);
    }
}
