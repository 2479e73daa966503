/*
 * Immutable value pairing an energy amount in kWh with a flag telling whether it was metered.
 * equals compares kwh with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. hashCode
 * is kwhHash * 31 plus the flag hash, which keeps it consistent with equals.
 */
package app.energy;

/** Bir anlık enerji okuması: miktar ve bunun ölçülüp ölçülmediği (tahmin mi, gerçek mi). */
public final class EnergyReading {
    public final double kwh;
    public final boolean metered;
    public EnergyReading(double kwh, boolean metered) { this.kwh = kwh; this.metered = metered; }
    @Override public String toString() {
        return "Enerji(kwh=" + kwh + ", olculdu=" + metered + ')';
    }
    @Override public int hashCode() {
        int result = Double.hashCode(this.kwh);
        return Boolean.hashCode(this.metered) + (result * 31);
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnergyReading)) return false;
        EnergyReading that = (EnergyReading) other;
        if (Double.compare(this.kwh, that.kwh) != 0) return false;
        return this.metered == that.metered;
    }
}
