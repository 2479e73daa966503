/*
 * A plain holder of an ImageBitmap, a colour stored as a long and a stroke width. It does no
 * checks and defines no equality or hashing of its own.
 */
package app.torvetro.ui;

import androidx.compose.ui.graphics.ImageBitmap;

public final class FloatLayoutData {
    public final ImageBitmap shape;
    public final long color;
    public final float strokeWidth;

    public FloatLayoutData(ImageBitmap bitmapHolder, long color, float strokeWidth) {
        this.shape = bitmapHolder;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }
}
