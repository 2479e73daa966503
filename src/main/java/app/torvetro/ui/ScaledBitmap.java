/*
 * Holder with final fields that pairs a Bitmap with separate horizontal and vertical float scale
 * factors.
 */
package app.torvetro.ui;

import android.graphics.Bitmap;

public final class ScaledBitmap {
    public final Bitmap bitmap;
    public final float scaleX;
    public final float scaleY;

    public ScaledBitmap(Bitmap bitmap, float f, float f2) {
        this.bitmap = bitmap;
        this.scaleX = f;
        this.scaleY = f2;
    }
}
