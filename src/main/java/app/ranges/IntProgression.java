/*
 * Integer range built on IntRange's fields whose equality, hashing and membership look only at
 * start and endInclusive. Empty ranges, where start exceeds endInclusive, are all equal and hash
 * to -1.
 */
package app.ranges;

public final class IntProgression extends IntRange implements RangeBounds {
    /**
     * 1..0 is empty because start exceeds endInclusive.
     */
    public static final IntProgression EMPTY = new IntProgression(1, 0, 1);

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntProgression)) {
            return false;
        }
        if (isEmpty() && ((IntProgression) obj).isEmpty()) {
            return true;
        }
        IntProgression intProgression = (IntProgression) obj;
        return this.start == intProgression.start && this.endInclusive == intProgression.endInclusive;
    }

    /**
     * Tests only the closed bounds, e.g. 3..7 contains 3 and 7 but not 8.
     */
    public final boolean contains(int value) {
        return this.start <= value && value <= this.endInclusive;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this is 5 + 62 = 67; int overflow wraps silently.
        return this.endInclusive + this.start * 31;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public IntProgression(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
