/*
 * Holds one DataSource as a unit entry. Two entries are equal only when they hold the same source
 * object, and the hash and text form come from that source.
 */
package app.dial;

import app.lazy.AppUtils;

/** Bir veri kaynağının birimini gösteren öğe. */
public final class UnitValue extends AppUtils {
    public final DataSource unit;

    public UnitValue(DataSource birim) { this.unit = birim; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnitValue)) return false;
        UnitValue that = (UnitValue) other;
        return this.unit == that.unit;
    }

    @Override
    public final int hashCode() {
        return this.unit.hashCode();
    }

    @Override
    public final String toString() {
        return "Birim(veri=" + this.unit + ")";
    }
}
