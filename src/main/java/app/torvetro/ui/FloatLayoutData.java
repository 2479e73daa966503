package app.torvetro.ui;

import app.graphics.BitmapHolder;

/**
 * There is no equals or hashCode override, so instances compare by identity.
 */
public final class FloatLayoutData {
    public final BitmapHolder shape;
    public final long color;
    public final float strokeWidth;

    public FloatLayoutData(BitmapHolder bitmapHolder, long color, float strokeWidth) {
        this.shape = bitmapHolder;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }
}
