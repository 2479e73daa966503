/*
 * Immutable value of three correction parameters plus a zoom, with field-by-field equality,
 * hashing and a readable form.
 */
package app.recording;

public final class CorrectionSettings {

    public final float power;

    public final float focus;

    public final float inverseHalfAngle;

    public final float zoom;

    public CorrectionSettings(float power, float focus, float inverseHalfAngle) {
        this.power = power;
        this.focus = focus;
        this.inverseHalfAngle = inverseHalfAngle;
        // Zoom is always 1.0f here, so two instances are equal exactly when the three constructor
        // arguments compare equal under Float.compare.
        this.zoom = 1.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CorrectionSettings)) {
            return false;
        }
        CorrectionSettings that = (CorrectionSettings) other;
        // Float.compare is used instead of == so that NaN fields still equal each other and 0.0f
        // is not equal to -0.0f, matching Float.hashCode.
        if (Float.compare(this.power, that.power) != 0) {
            return false;
        }
        if (Float.compare(this.focus, that.focus) != 0) {
            return false;
        }
        if (Float.compare(this.inverseHalfAngle, that.inverseHalfAngle) != 0) {
            return false;
        }
        return Float.compare(this.zoom, that.zoom) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.power);
        int result2 = Float.hashCode(this.focus) + (result * 31);
        int result3 = Float.hashCode(this.inverseHalfAngle) + (result2 * 31);
        // Folds the four fields together in declaration order, each step multiplying the running
        // value by 31, so the hash changes whenever any field changes.
        return Float.hashCode(this.zoom) + (result3 * 31);
    }

    @Override
    public final String toString() {
        return "Duzeltme(guc=" + this.power + ", odak=" + this.focus + ", tersYariAci=" + this.inverseHalfAngle + ", zoom=" + this.zoom + ")";
    }
}
