/*
 * Composable three-argument body that takes a Boolean, a Composer and change flags. It loads an
 * image through BitmapCache.load for the captured context and file source, then draws it with
 * BatteryScreens.BitmapGradientBackground using the captured offsets and elevation.
 */
package app.torvetro.ui;

import android.content.Context;
import android.util.LruCache;
import androidx.compose.runtime.Composer;

public final class PreviewLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final Context context;
    public final FileSource state;
    public final boolean enabled;
    public final float offsetX;
    public final float offsetY;
    public final float elevation;

    public PreviewLambda(Context context, FileSource fileSource, boolean z, float f, float f2, float f3) {
        this.context = context;
        this.state = fileSource;
        this.enabled = z;
        this.offsetX = f;
        this.offsetY = f2;
        this.elevation = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Composer p0 = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        // When bits 1 and 2 of the flags are both clear, the Boolean is checked with changed(),
        // which adds 4 if it changed and 2 if it did not. Example: flags 0 with an unchanged value
        // give 2, and 2 & 19 is 2, not 18, so the body runs.
        if ((i2 & 6) == 0) {
            i = (p0.changed(((Boolean) obj).booleanValue()) ? 4 : 2) | i2;
        } else {
            i = i2;
        }
        if ((i & 19) == 18 && p0.getSkipping()) {
            p0.skipToGroupEnd();
        } else {
            LruCache mutableLruCache = BitmapCache.cache;
            androidx.compose.ui.graphics.ImageBitmap load = BitmapCache.load(this.context, this.state, ((Boolean) obj).booleanValue(), this.enabled, p0, 0);
            // load may return null, and then nothing is drawn.
            if (load != null) {
                BatteryScreens.BitmapGradientBackground(load, this.offsetX, this.offsetY, this.elevation, p0, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
