/*
 * Immutable pair of doubles holding the low end enAz and the high end enCok of a range, compared
 * and hashed by value.
 */
package app.commands;

public final class PowerRange {
    public final double enAz;
    public final double enCok;

    public PowerRange(double enAz, double enCok) {
        this.enAz = enAz;
        this.enCok = enCok;
    }

    /** The lower end (enAz), read as range.min by the bar drawers. */
    public final double getMin() {
        return enAz;
    }

    /** The upper end (enCok), read as range.max. */
    public final double getMax() {
        return enCok;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PowerRange)) {
            return false;
        }
        PowerRange powerRange = (PowerRange) other;
        double otherEnAz = powerRange.enAz;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(this.enAz, otherEnAz) != 0) {
            return false;
        }
        return Double.compare(enCok, powerRange.enCok) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(enAz) + hash(enCok). It agrees with equals because Double.hashCode
        // and Double.compare tell apart the same values.
        int result = Double.hashCode(enAz) * 31;
        return Double.hashCode(enCok) + result;
    }

    @Override
    public final String toString() {
        return "GucOlcegi(enAz=" + enAz + ", enCok=" + enCok + ")";
    }
}
