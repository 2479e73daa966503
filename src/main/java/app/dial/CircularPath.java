/*
 * Value object holding a centre x, y, a radius r and a list of BusStop entries, with equality and
 * hash taken over all four fields.
 */
package app.dial;

import java.util.ArrayList;

import app.lazy.AppUtils;
import app.torvetro.arac.byd.HashCombiner;

public final class CircularPath extends AppUtils {
    public final float x;
    public final float y;
    public final float r;
    public final ArrayList<BusStop> duraklar;

    public CircularPath(float x, float y, float r, ArrayList duraklar) {
        this.x = x;
        this.y = y;
        this.r = r;
        this.duraklar = duraklar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircularPath)) {
            return false;
        }
        CircularPath dairesel = (CircularPath) obj;
        if (Float.compare(this.x, dairesel.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, dairesel.y) != 0) {
            return false;
        }
        if (Float.compare(this.r, dairesel.r) != 0) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0 for x, y and r; the list
        // is compared in order and must not be null.
        return this.duraklar.equals(dairesel.duraklar);
    }

    @Override
    public final int hashCode() {
        // Folds x, then y, then r through nested HashCombiner.hashCombineFloat calls, then adds
        // the list's hash.
        return this.duraklar.hashCode() + HashCombiner.hashCombineFloat(this.r, HashCombiner.hashCombineFloat(this.y, Float.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Dairesel(x=" + this.x + ", y=" + this.y + ", r=" + this.r + ", duraklar=" + this.duraklar + ")";
    }
}
