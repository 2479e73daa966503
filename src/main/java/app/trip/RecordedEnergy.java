/*
 * Immutable energy amount in kWh paired with its EnergySource, compared by value.
 */
package app.trip;

/** Kayıtlı enerji değeri: miktar ve kaynağı. */
public final class RecordedEnergy {
    public final double kwh;
    public final EnergySource source;
    public RecordedEnergy(double kwh, EnergySource source) { this.kwh = kwh; this.source = source; }
    @Override public String toString() {
        return "KayitEnerjisi(kwh=" + kwh + ", kaynak=" + source + ')';
    }
    @Override public int hashCode() {
        int result = Double.hashCode(this.kwh);
        // This calls source.hashCode(), so hashing throws NullPointerException for a null source.
        // equals compares sources with == and accepts null.
        return this.source.hashCode() + (result * 31);
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecordedEnergy)) return false;
        RecordedEnergy that = (RecordedEnergy) other;
        if (Double.compare(this.kwh, that.kwh) != 0) return false;
        return this.source == that.source;
    }
}
