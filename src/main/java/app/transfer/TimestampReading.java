/*
 * Event that carries one millisecond timestamp; equality, hashing and the text form all come from
 * that single long value.
 */
package app.transfer;

public final class TimestampReading extends CameraEvent {
    public final long timestampMs;

    public TimestampReading(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimestampReading)) {
            return false;
        }
        var that = (TimestampReading) other;
        return timestampMs == that.timestampMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so timestamps that are equal
        // under equals always share a hash.
        return Long.hashCode(timestampMs);
    }

    @Override
    public final String toString() {
        return "TarihSaat(ms=" + timestampMs + ")";
    }
}
