/*
 * Deferred call that draws ComposeScreens.drawGauge when invoked with a Composer. It forwards the
 * captured scale, visibility, enabled flag, start and end longs, alpha and Modifier in constructor
 * order.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RenderCall implements Function2 {
    public final float scale;
    public final boolean visible;
    public final boolean enabled;
    public final long start;
    public final long end;
    public final float alpha;
    public final androidx.compose.ui.Modifier state;
    public final int flags;

    public RenderCall(float f, boolean z, boolean z2, long j, long j2, float f2, androidx.compose.ui.Modifier sym, int i) {
        this.scale = f;
        this.visible = z;
        this.enabled = z2;
        this.start = j;
        this.end = j2;
        this.alpha = f2;
        this.state = sym;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // On each call bit 1 is set on the flag word and the value goes through K.d_2.g0; the
        // stored flags stay as captured.
        int i = K.d_2.g0(this.flags | 1);
        int i2 = i;
        ComposeScreens.drawGauge(this.scale, this.visible, this.enabled, this.start, this.end, this.alpha, this.state, composer, i2);
        return Unit.INSTANCE;
    }
}
