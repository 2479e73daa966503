package app.automation;

import app.common.HashCombiner;
import app.support.HashUtils;

/**
 * A point: its index, the remaining time, the expected seconds
 * and whether a group error occurred.
 */
public final class Point2 {
    /** Index of the point. */
    public final int index;
    /** Remaining time, ms. */
    public final long remainingMs;
    /** Expected time, seconds. */
    public final int expectedSeconds;
    /** True if a group error occurred. */
    public final boolean groupFault;

    /**
     * Here expectedSeconds comes before remainingMs. The mask constructor takes them the other way
     * round.
     */
    public Point2(int index, int expectedSeconds, long remainingMs, boolean groupFault) {
        this.index = index;
        this.remainingMs = remainingMs;
        this.expectedSeconds = expectedSeconds;
        this.groupFault = groupFault;
    }

    /** Bits of {@code mask} select defaults: 2 for remainingMs, 4 for expectedSeconds, 8 for groupFault. */
    public Point2(int index, long remainingMs, int expectedSeconds, boolean groupFault, int mask) {
        // A set bit replaces the argument with -1, -1L or false. For example, mask 6 gives
        // remainingMs -1 and expectedSeconds -1. Bit 1 is ignored, and index is always kept.
        this(index, (mask & 4) != 0 ? -1 : expectedSeconds, (mask & 2) != 0 ? -1L : remainingMs, (mask & 8) != 0 ? false : groupFault);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) obj;
        // All four fields take part, so a point with defaults differs from one with real values.
        return this.index == other.index && this.remainingMs == other.remainingMs && this.expectedSeconds == other.expectedSeconds && this.groupFault == other.groupFault;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.groupFault) + HashCombiner.combine(this.expectedSeconds, HashUtils.combine(Integer.hashCode(this.index) * 31, this.remainingMs, 31), 31);
    }

    @Override
    public final String toString() {
        return "Nokta(index=" + this.index + ", kalanMs=" + this.remainingMs + ", beklenenSn=" + this.expectedSeconds + ", grupHatasi=" + this.groupFault + ")";
    }
}
