/*
 * Value object holding a start point x0, y0, an end point x1, y1 and a list of BusStop entries,
 * with equality and hash taken over all five fields.
 */
package app.dial;

import java.util.ArrayList;

import app.lazy.AppUtils;
import app.torvetro.arac.byd.HashCombiner;

public final class LinearPath extends AppUtils {
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;
    public final ArrayList<BusStop> duraklar;

    public LinearPath(float x0, float y0, float x1, float y1, ArrayList duraklar) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.duraklar = duraklar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearPath)) {
            return false;
        }
        LinearPath dogrusal = (LinearPath) obj;
        // The four coordinates are checked in order with Float.compare, stopping at the first
        // difference; NaN matches NaN and 0.0 differs from -0.0.
        if (Float.compare(this.x0, dogrusal.x0) != 0) {
            return false;
        }
        if (Float.compare(this.y0, dogrusal.y0) != 0) {
            return false;
        }
        if (Float.compare(this.x1, dogrusal.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, dogrusal.y1) != 0) {
            return false;
        }
        // The list is compared element by element, in order; a null list on this side throws.
        return this.duraklar.equals(dogrusal.duraklar);
    }

    @Override
    public final int hashCode() {
        // Folds x0, y0, x1 and y1 through nested HashCombiner.hashCombineFloat calls in that
        // order, then adds the list's hash.
        return this.duraklar.hashCode() + HashCombiner.hashCombineFloat(this.y1, HashCombiner.hashCombineFloat(this.x1, HashCombiner.hashCombineFloat(this.y0, Float.hashCode(this.x0) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Dogrusal(x0=" + this.x0 + ", y0=" + this.y0 + ", x1=" + this.x1 + ", y1=" + this.y1 + ", duraklar=" + this.duraklar + ")";
    }
}
