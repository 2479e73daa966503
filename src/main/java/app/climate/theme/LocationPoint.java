/*
 * An immutable value of three floats and a boolean (posX, posY, labelX, onTop), with
 * field-by-field equality, a hash chained through HashCombiner, and a toString that prints the
 * fields under the labels NoktaYeri, x, y, etiketX and ustte.
 */
package app.climate.theme;

import app.torvetro.arac.byd.HashCombiner;
import n.HashUtils;

public final class LocationPoint {
    public final float posX;
    public final float posY;
    public final float labelX;
    public final boolean onTop;

    public LocationPoint(float posX, float posY, float labelX, boolean onTop) {
        this.posX = posX;
        this.posY = posY;
        this.labelX = labelX;
        this.onTop = onTop;
    }

    /**
     * Compares the floats with Float.compare, so two NaN coordinates count as equal while 0.0f and
     * -0.0f do not. This matches Float.hashCode, so equal points keep equal hashes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationPoint)) {
            return false;
        }
        LocationPoint locationPoint = (LocationPoint) obj;
        if (Float.compare(this.posX, locationPoint.posX) != 0) {
            return false;
        }
        if (Float.compare(this.posY, locationPoint.posY) != 0) {
            return false;
        }
        if (Float.compare(this.labelX, locationPoint.labelX) != 0) {
            return false;
        }
        return this.onTop == locationPoint.onTop;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(posX) * 31, folds in posY and then labelX through
        // HashCombiner with factor 31, and adds Boolean.hashCode(onTop) last.
        return Boolean.hashCode(this.onTop) + HashCombiner.hashCombineFloat(this.labelX, HashCombiner.hashCombineFloat(this.posY, Float.hashCode(this.posX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NoktaYeri(x=");
        sb.append(this.posX);
        sb.append(", y=");
        sb.append(this.posY);
        sb.append(", etiketX=");
        sb.append(this.labelX);
        sb.append(", ustte=");
        return HashUtils.finishString(sb, this.onTop, ")");
    }
}
