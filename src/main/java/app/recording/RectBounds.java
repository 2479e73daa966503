/*
 * Immutable float edges. Nothing requires left to be at most right or top to be at most bottom.
 */
package app.recording;

import app.hashing.HashCombiner;
import app.torvetro.arac.byd.HashMix;

/** Kare(x0, y0, x1, y1). */
public final class RectBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RectBounds)) return false;
        RectBounds that = (RectBounds) o;
        // Float.compare makes NaN edges equal to each other and treats 0.0 and -0.0 as different.
        if (Float.compare(this.left, that.left) != 0) return false;
        if (Float.compare(this.top, that.top) != 0) return false;
        if (Float.compare(this.right, that.right) != 0) return false;
        return Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash folds left, top, right and bottom with factor 31, in the same order equals
        // compares them.
        int h = Float.hashCode(left) * 31;
        int withTop = HashMix.mixFloat(top, h, 31);
        int withRight = HashMix.mixFloat(right, withTop, 31);
        return Float.hashCode(bottom) + withRight;
    }

    @Override
    public final String toString() {
        // Prints the edges as x0, y0, x1 and y1, for example Kare(x0=0.0, y0=0.0, x1=1.0, y1=1.0).
        StringBuilder sb = new StringBuilder("Kare(x0=");
        sb.append(this.left);
        sb.append(", y0=");
        sb.append(this.top);
        sb.append(", x1=");
        sb.append(this.right);
        sb.append(", y1=");
        return HashCombiner.appendFloatAndString(sb, this.bottom, ")");
    }
}
