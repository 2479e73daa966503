package app.torvetro.ui

import androidx.compose.runtime.Composer;;

/**
 * Keeps the arguments for ChartMath.progressBar. flags gets its low bit set on every call.
 */
public final class ScaleForwarder implements O3.e_2 {
    public final float scale;
    public final int flags;
    public final W.q holder;

    public ScaleForwarder(float scale, int flags, W.q holder) {
        this.scale = scale;
        this.holder = holder;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ChartMath.progressBar(this.scale, this.holder, (Composer) composer, K.d_2.g0(this.flags | 1));
        return A3.o_2.a;
    }
}
