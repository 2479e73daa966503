/*
 * Immutable sample of power in kW, acceleration magnitude in g, and whether the sample is real.
 * Equality covers all three fields.
 */
package app.trip;

/** Bir anlık güç örneği: güç (kW), ivme büyüklüğü (g) ve gerçek mi. */
public final class PowerSample {
    public final double kw;
    public final double accelerationG;
    public final boolean real;
    public PowerSample(double kw, double accelerationG, boolean real) {
        this.kw = kw; this.accelerationG = accelerationG; this.real = real;
    }
    /**
     * Only kw has an accessor; the other fields are read directly.
     */
    public double getKw() { return kw; }
    @Override public String toString() {
        return "GucOlcumu(kw=" + kw + ", ivmeG=" + accelerationG
                + ", gercekMi=" + real + ')';
    }
    @Override public int hashCode() {
        // The hash is (kwHash*31 + accelHash)*31 + realHash, following the same field order that
        // equals checks.
        return Boolean.hashCode(this.real)
                + (Double.hashCode(this.kw) * 31 + Double.hashCode(this.accelerationG)) * 31;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerSample)) return false;
        PowerSample that = (PowerSample) o;
        if (Double.compare(this.kw, that.kw) != 0) return false;
        if (Double.compare(this.accelerationG, that.accelerationG) != 0) return false;
        return this.real == that.real;
    }
}
