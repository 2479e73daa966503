/*
 * Long range with a fixed step of 1 that exposes boxed bounds and iterates through
 * LongProgressionIterator. Equality and hashing use only start and endInclusive, and every empty
 * range equals every other.
 */
package app.ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LongProgression implements RangeBounds, Iterable, KMappedMarker {
    public final long start;
    public final long endInclusive;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.start = start;
        // Align the last element to the progression for a step of 1
        if (start < endInclusive) {
            // Every value modulo 1 is 0, so for 3..10 both remainders and the difference are 0 and
            // endInclusive stays 10.
            long endMod = endInclusive % 1L;
            long endRemainder = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long difference = (endRemainder - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            endInclusive -= difference < 0L ? difference + 1L : difference;
        }
        this.endInclusive = endInclusive;
        this.step = 1L;
    }

    @Override
    public Long getEndInclusive() {
        return Long.valueOf(this.endInclusive);
    }

    @Override
    public Long getStart() {
        return Long.valueOf(this.start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongProgression)) {
            return false;
        }
        LongProgression longProgression = (LongProgression) obj;
        // Emptiness is tested on both sides directly, so 5..3 equals 9..1.
        if (this.start > this.endInclusive && longProgression.start > longProgression.endInclusive) {
            return true;
        }
        return this.start == longProgression.start && this.endInclusive == longProgression.endInclusive;
    }

    @Override
    public final int hashCode() {
        long start = this.start;
        long end = this.endInclusive;
        // Each bound is folded to 32 bits by xor with its upper half, then combined as 31 times
        // start plus end. Empty ranges keep -1 to match equals.
        return start > end ? -1 : (int) (31 * (start ^ start >>> 32) + (end >>> 32 ^ end));
    }

    @Override
    public final Iterator iterator() {
        // For 3..5 this yields 3, 4, 5; for 5..3 the iterator starts with hasNext false.
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
