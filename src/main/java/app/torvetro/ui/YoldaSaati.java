/*
 * Immutable value of two booleans and two floats, with field-wise equality and a hash built from
 * the same four fields.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;

public final class YoldaSaati {
    public final boolean ambient;
    public final boolean live;
    public final float speed;
    public final float turnTarget;

    public YoldaSaati(boolean live, float speed, boolean ambient, float turnTarget) {
        this.live = live;
        this.speed = speed;
        this.ambient = ambient;
        this.turnTarget = turnTarget;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YoldaSaati)) {
            return false;
        }
        YoldaSaati yoldaSaati = (YoldaSaati) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike ==.
        return this.live == yoldaSaati.live && Float.compare(this.speed, yoldaSaati.speed) == 0 && this.ambient == yoldaSaati.ambient && Float.compare(this.turnTarget, yoldaSaati.turnTarget) == 0;
    }

    public final int hashCode() {
        // Starts from the hash of live times 31, folds in speed and then ambient through
        // HashCombiner with 31 passed, and adds the hash of turnTarget last.
        return Float.hashCode(this.turnTarget) + HashCombiner.hashCombineBoolean(HashCombiner.hashCombineFloat(this.speed, Boolean.hashCode(this.live) * 31, 31), 31, this.ambient);
    }

    public final String toString() {
        // The output labels are canli, hiz, ortam and kivrimHedef rather than the field names.
        return "YoldaSaati(canli=" + this.live + ", hiz=" + this.speed + ", ortam=" + this.ambient + ", kivrimHedef=" + this.turnTarget + ")";
    }
}
