/*
 * Function object that renders DashboardComponents.showBannerOptions from the captured enabled,
 * highlighted and rowIndex values, taking only the Composer from its caller.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ViewLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final boolean enabled;
    public final boolean highlighted;
    public final int rowIndex;
    public final int flags;

    /**
     * i becomes rowIndex, i2 becomes flags and i3 becomes mode; the flags reach the call as
     * K.d_2.g0(flags | 1).
     */
    public ViewLambda(boolean z, boolean z2, int i, int i2, int i3) {
        this.mode = i3;
        this.enabled = z;
        this.highlighted = z2;
        this.rowIndex = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object compose, Object obj) {
        // Mode 0 and any other mode make the identical call. The int argument is unboxed, which
        // fails if it is not a Number, and its value is then ignored.
        switch (this.mode) {
            case 0:
                Composer q = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags = K.d_2.g0(flags | 1);
                boolean z = highlighted;
                int i = this.rowIndex;
                DashboardComponents.showBannerOptions(enabled, z, i, q, baseFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags2 = K.d_2.g0(flags | 1);
                boolean z2 = highlighted;
                int i2 = this.rowIndex;
                DashboardComponents.showBannerOptions(enabled, z2, i2, q2, baseFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
