/*
 * Holds the arguments of one BatteryScreens.BitmapGradientBackground call so Compose can run it
 * again as a two-argument function that receives a Composer and an int and returns Unit.
 */
package app.torvetro.ui;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BoxPaddingWrapper implements Function2<Object, Object, Object> {
    public final ImageBitmap modifier;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    /**
     * These change flags come from the first call and are reused on every rerun.
     */
    public final int changed;

    public BoxPaddingWrapper(ImageBitmap bitmapHolder, float f, float f2, float f3, int i) {
        this.modifier = bitmapHolder;
        this.paddingStart = f;
        this.paddingTop = f2;
        this.paddingEnd = f3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest flag bit before updateChangedFlags rewrites the word. The int
        // handed to invoke is cast to Number, but its value is dropped.
        BatteryScreens.BitmapGradientBackground(this.modifier, this.paddingStart, this.paddingTop, this.paddingEnd, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
