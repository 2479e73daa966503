/*
 * Closed interval of float values with boxed bounds and a membership test on any Number converted
 * to float. All empty ranges compare equal.
 */
package app.ranges;

public final class FloatRange implements ComparableRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final boolean isEmpty() {
        // NaN in either bound makes this true, because every comparison with NaN is false.
        return !(this.start <= this.endInclusive);
    }

    /**
     * Compares both arguments after conversion to float, so 1 and 1.0 count as equal; a non-Number
     * argument throws ClassCastException.
     */
    public final boolean lessThanOrEqual(Comparable first, Comparable second) {
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public final boolean contains(Comparable comparable) {
        float value = ((Number) comparable).floatValue();
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatRange)) {
            return false;
        }
        if (isEmpty() && ((FloatRange) obj).isEmpty()) {
            return true;
        }
        FloatRange floatRange = (FloatRange) obj;
        return this.start == floatRange.start && this.endInclusive == floatRange.endInclusive;
    }

    @Override
    public final int hashCode() {
        // Empty ranges share the hash -1 so the hash agrees with equals, which treats all of them
        // as equal.
        if (!isEmpty()) {
            return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
        }
        return -1;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
