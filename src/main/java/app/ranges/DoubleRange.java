/*
 * Closed interval of double values that exposes boxed bounds and tests membership of any Number.
 * Every empty range counts as equal to every other, and all empty ranges share one hash.
 */
package app.ranges;

public final class DoubleRange implements ComparableRange {
    public final double endInclusive;
    public final double start;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    /**
     * The comparison is negated so that a NaN bound also makes the range empty, since NaN <= x is
     * false.
     */
    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean contains(Comparable comparable) {
        // Any Comparable that is not a Number throws ClassCastException; an Integer 2 is widened
        // to 2.0, so 1.0..2.0 contains it.
        double value = ((Number) comparable).doubleValue();
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DoubleRange)) {
            return false;
        }
        if (isEmpty() && ((DoubleRange) obj).isEmpty()) {
            return true;
        }
        DoubleRange doubleRange = (DoubleRange) obj;
        return this.start == doubleRange.start && this.endInclusive == doubleRange.endInclusive;
    }

    @Override
    public final int hashCode() {
        if (!isEmpty()) {
            return Double.hashCode(this.endInclusive) + (Double.hashCode(this.start) * 31);
        }
        return -1;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
