/*
 * A value type for a single float ratio, compared and hashed by that ratio alone.
 */
package app.torvetro.ui;

public final class RatioInfo implements MarkerInterface {
    public final float ratio;

    public RatioInfo(float f) {
        this.ratio = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatioInfo)) {
            return false;
        }
        RatioInfo ratioInfo = (RatioInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        return Float.compare(this.ratio, ratioInfo.ratio) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.ratio);
    }

    public final String toString() {
        return "Iniyor(oran=" + this.ratio + ")";
    }
}
