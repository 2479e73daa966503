/*
 * Immutable record pairing a track index with its cover bitmap, which may be null, and a validity
 * flag.
 */
package app.enginesound;

import android.graphics.Bitmap;

/** Bir parca icin bulunan kapak bitmap'i. */
public final class BitmapResult
{

    public final int   index;

    public final Bitmap bitmap;

    public final boolean             valid;

    public BitmapResult(int index, Bitmap bitmap, boolean valid)
    {
        this.index = index;
        this.bitmap = bitmap;
        this.valid = valid;
    }

}
