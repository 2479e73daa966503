/*
 * Immutable integer rectangle given by x, y, width and height, with value equality over all four.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import misc.HashMixer;

public final class Rect2 {

    public final int x;

    public final int y;

    public final int width;

    public final int height;

    public Rect2(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int hashCode() {
        // The hash starts from x times 31, folds in y and then width through HashMixer with 31,
        // and adds height last. Its order and fields match equals.
        return Integer.hashCode(this.height) + HashMixer.combine(this.width, HashMixer.combine(this.y, Integer.hashCode(this.x) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dikdortgen(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", genislik=");
        sb.append(this.width);
        sb.append(", yukseklik=");
        // ComposeHelpers.appendIntAndString appends height and then the closing ")" to the builder
        // and returns the text.
        return ComposeHelpers.appendIntAndString(sb, this.height, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // All four ints must match, so rectangles at the same place but with different sizes
        // differ.
        return this.x == rect2.x && this.y == rect2.y && this.width == rect2.width && this.height == rect2.height;
    }
}
