/*
 * Condition that pairs a DataSource with a float threshold. Two instances are equal only when they
 * share the same veri instance and the same threshold, and equal instances hash alike.
 */
package app.dial;

public final class Above extends Condition {
    public final DataSource veri;
    public final float esik;

    public Above(DataSource veri, float esik) {
        this.veri = veri;
        this.esik = esik;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Above)) {
            return false;
        }
        Above ustu = (Above) obj;
        if (this.veri != ustu.veri) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN but 0.0 as unequal to -0.0, which matches
        // Float.hashCode in hashCode.
        return Float.compare(this.esik, ustu.esik) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.esik) + (this.veri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ustu(veri=" + this.veri + ", esik=" + this.esik + ")";
    }
}
