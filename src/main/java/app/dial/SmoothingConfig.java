/*
 * Groups a data source with its input and output lists and a smoothing amount. The source is
 * compared by reference, while the lists and the amount are compared by value. The second
 * constructor accepts any List and hands it on to the first.
 */
package app.dial;

import java.util.ArrayList;

/** Bir veri kaynağı için girdi/çıktı eşlemesi ve yumuşatma değeri. */
public final class SmoothingConfig {
    public final DataSource key;
    public final ArrayList inputs;
    public final ArrayList outputs;
    public final int smoothing;

    public SmoothingConfig(DataSource key, ArrayList girdi, ArrayList cikti, int yumusatma) {
        this.key = key;
        this.inputs = girdi;
        this.outputs = cikti;
        this.smoothing = yumusatma;
    }

    /** The parser's lists: kept as they are when they are ArrayLists, copied otherwise. */
    public SmoothingConfig(DataSource key, java.util.List girdi, java.util.List cikti, int yumusatma) {
        // An ArrayList argument is reused without copying, and any other List is copied into a new
        // ArrayList, so a fixed-size or immutable list from the caller still ends up in an
        // ArrayList field.
        this(key, girdi instanceof ArrayList ? (ArrayList) girdi : new ArrayList(girdi),
                cikti instanceof ArrayList ? (ArrayList) cikti : new ArrayList(cikti), yumusatma);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmoothingConfig)) return false;
        SmoothingConfig that = (SmoothingConfig) other;
        // The key must be the very same object, so an equal but distinct source does not match.
        if (this.key != that.key) return false;
        if (!this.inputs.equals(that.inputs)) return false;
        if (!this.outputs.equals(that.outputs)) return false;
        return this.smoothing == that.smoothing;
    }

    @Override
    public final int hashCode() {
        // For key hash k, input hash i, output hash o and smoothing s, the result is
        // ((k*31+i)*31+o)*31+s in wrapping int arithmetic.
        int result = this.key.hashCode();
        result = result * 31 + this.inputs.hashCode();
        result = result * 31 + this.outputs.hashCode();
        result = result * 31 + Integer.hashCode(this.smoothing);
        return result;
    }

    @Override
    public final String toString() {
        return "Esleme(veri=" + this.key + ", girdi=" + this.inputs + ", cikti=" + this.outputs + ", yumusatma=" + this.smoothing + ")";
    }
}
