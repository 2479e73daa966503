/*
 * Immutable trip energy in kWh with a flag saying whether it is an estimate. equals uses
 * Double.compare on kwh and compares the flag exactly. The hash is kwhHash * 31 plus the flag
 * hash, keeping it consistent with equals.
 */
package app.trip;

/** Yolculuğun enerjisi: miktar ve bunun tahmini olup olmadığı. */
public final class TripEnergy {
    public final double kwh;
    public final boolean estimated;
    public TripEnergy(double kwh, boolean estimated) { this.kwh = kwh; this.estimated = estimated; }
    @Override public int hashCode() {
        int result = Double.hashCode(this.kwh);
        return Boolean.hashCode(this.estimated) + (result * 31);
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TripEnergy)) return false;
        TripEnergy that = (TripEnergy) other;
        if (Double.compare(this.kwh, that.kwh) != 0) return false;
        return this.estimated == that.estimated;
    }
    @Override public String toString() {
        return new StringBuilder("YolculukEnerjisi(kwh=").append(kwh)
                .append(", tahmini=").append(estimated).append(")").toString();
    }
}
