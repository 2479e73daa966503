/*
 * Immutable pair of an index and a millisecond timestamp with value equality.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;

public final class Header {
    public final long index;
    public final long timestampMs;

    public Header(long index, long timestampMs) {
        this.index = index;
        this.timestampMs = timestampMs;
    }

    /**
     * Two headers are equal only when both longs match. Any object of another type is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Header)) {
            return false;
        }
        Header header = (Header) other;
        return index == header.index && timestampMs == header.timestampMs;
    }

    /**
     * For small non-negative values Long.hashCode returns the value itself, so Header(1, 2) hashes
     * to 1*31+2 = 33.
     */
    public int hashCode() {
        return (Long.hashCode(index) * 31) + Long.hashCode(timestampMs);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Baslik(sira=");
        sb.append(index);
        sb.append(", zamanMs=");
        return ComposeHelpers.appendLongAndString(timestampMs, ")", sb);
    }
}
