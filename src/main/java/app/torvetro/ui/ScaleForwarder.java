/*
 * Calls ChartMath.progressBar again with the stored scale and modifier, as a (composer, changed)
 * callback. flags has its lowest bit set before K.d_2.g0, so 4 becomes 5, and changed is only cast
 * and dereferenced.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ScaleForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float scale;
    public final int flags;
    public final androidx.compose.ui.Modifier holder;

    public ScaleForwarder(float scale, int flags, androidx.compose.ui.Modifier holder) {
        this.scale = scale;
        this.holder = holder;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ChartMath.progressBar(this.scale, this.holder, (Composer) composer, K.d_2.g0(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
