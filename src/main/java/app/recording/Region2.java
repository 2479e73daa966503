/*
 * Immutable rectangle given by a left/top origin and a width/height, with value equality.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import app.hashing.HashCombiner;

public final class Region2 {
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public Region2(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Equal only when all four ints match. Objects of other types are unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region2)) {
            return false;
        }

        Region2 region2 = (Region2) other;
        return left == region2.left && top == region2.top && width == region2.width && height == region2.height;
    }

    /**
     * This seeds the hash with left's hash times 31, then passes top and width through
     * HashCombiner.combine with 31, and finally adds height's hash. Every input is a field that
     * equals compares, so equal regions hash alike.
     */
    public final int hashCode() {
        int combine = HashCombiner.combine(width, HashCombiner.combine(top, Integer.hashCode(left) * 31, 31), 31);
        return Integer.hashCode(this.height) + combine;
    }

    /**
     * The text names all four fields in declaration order, and height is appended through
     * ComposeHelpers.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bolge(x=");
        sb.append(left);
        sb.append(", y=");
        sb.append(top);
        sb.append(", genislik=");
        sb.append(width);
        sb.append(", yukseklik=");
        return ComposeHelpers.appendIntAndString(sb, height, ")");
    }

    /** The window's origin and size under the names Kotlin callers read (x, y, w, h). */
    public final int getX() {
        return left;
    }

    public final int getY() {
        return top;
    }

    public final int getW() {
        return width;
    }

    public final int getH() {
        return height;
    }
}
