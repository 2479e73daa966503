/*
 * Value object holding a point x, y and a list of BusStop entries, with equality and hash taken
 * over all three.
 */
package app.dial;

import java.util.ArrayList;

import app.lazy.AppUtils;
import app.torvetro.arac.byd.HashCombiner;

public final class AngularPath extends AppUtils {
    public final float x;
    public final float y;
    public final ArrayList<BusStop> duraklar;

    public AngularPath(float x, float y, ArrayList duraklar) {
        this.x = x;
        this.y = y;
        this.duraklar = duraklar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AngularPath)) {
            return false;
        }
        AngularPath acisal = (AngularPath) obj;
        if (Float.compare(this.x, acisal.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, acisal.y) != 0) {
            return false;
        }
        // Coordinates are compared with Float.compare, so NaN matches NaN and 0.0 differs from
        // -0.0; the list must match element by element, in order.
        return this.duraklar.equals(acisal.duraklar);
    }

    @Override
    public final int hashCode() {
        // The x hash times 31 and the y value go through HashCombiner.hashCombineFloat, and the
        // list's hash is added last.
        return this.duraklar.hashCode() + HashCombiner.hashCombineFloat(this.y, Float.hashCode(this.x) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Acisal(x=" + this.x + ", y=" + this.y + ", duraklar=" + this.duraklar + ")";
    }
}
